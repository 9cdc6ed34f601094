/*
 * Reads goods master rows from CoorperativeGoodsMaster as LiveData, either all of them in id order
 * or only those with one goods_id. clearTable empties the table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo

/**
 * Room does not check these queries at compile time, so table and column names are only tested
 * when a query runs.
 */
@Dao
@SkipQueryVerification
interface CoorperativeGoodsDao : BaseDao<CoorperativeGoodsInfo> {
    @Query("SELECT * from  CoorperativeGoodsMaster  ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeGoodsInfo>>

    /**
     * Has no ORDER BY, so matching rows come back in whatever order SQLite yields.
     */
    @Query("SELECT * from  CoorperativeGoodsMaster where goods_id= :goods_id ")
    fun getCoorperativeAssetnfo(goods_id:String) : LiveData<List<CoorperativeGoodsInfo>>



    @Query("DELETE  FROM CoorperativeGoodsMaster")
    suspend fun clearTable()
}
