/*
 * Room DAO for cooperative asset rows. It offers a LiveData of every row, a LiveData filtered to
 * one type_id that refreshes when the table changes, and a suspend delete of the whole table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeAssetnfo

/**
 * CoorperativeAssetDao
 * **/
@Dao
interface CoorperativeAssetDao : BaseDao<CoorperativeAssetnfo> {

    @Query("SELECT * FROM ${CoorperativeAssetnfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CoorperativeAssetnfo>>

    /**
     * Sorted by type_name, case-insensitively.
     */
    @Query("SELECT * FROM ${CoorperativeAssetnfo.TABLE_NAME} where type_id=:type_id order by type_name  COLLATE NOCASE ASC")
    fun getCoorperativeAssetnfo(type_id: String): LiveData<List<CoorperativeAssetnfo>>

    @Query("DELETE FROM ${CoorperativeAssetnfo.TABLE_NAME}")
    suspend fun clearTable()
}
