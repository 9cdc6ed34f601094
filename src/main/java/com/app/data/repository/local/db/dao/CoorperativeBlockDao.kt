/*
 * Room DAO for cooperative block rows with unverified SQL, so wrong column names fail only at run
 * time. Rows can be observed all at once, by district through dist_cd, or by societyNumber, and
 * cleared with one delete.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeBlockInfo

/**
 * Coorperative Block Dao
 * **/
@Dao
@SkipQueryVerification
interface CoorperativeBlockDao : BaseDao<CoorperativeBlockInfo> {

    @Query("SELECT * FROM ${CoorperativeBlockInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CoorperativeBlockInfo>>


    /**
     * The district code must equal dist_cd exactly for a row to match.
     */
    @Query("SELECT * FROM ${CoorperativeBlockInfo.TABLE_NAME} where dist_cd=:dist_cd")
    fun getCoorperativeBlockInfoByDist(dist_cd: String): LiveData<List<CoorperativeBlockInfo>>

    @Query("SELECT * FROM ${CoorperativeBlockInfo.TABLE_NAME} where societyNumber=:selectedsocitynumber")
    fun getCoorperativeBlockInfo(selectedsocitynumber: String): LiveData<List<CoorperativeBlockInfo>>

    @Query("DELETE FROM ${CoorperativeBlockInfo.TABLE_NAME}")
    suspend fun clearTable()
}
