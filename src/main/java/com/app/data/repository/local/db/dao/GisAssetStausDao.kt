/*
 * Lookup of GIS asset statuses, read as LiveData that Room re-queries after each change to the
 * table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.GisAssetStatusInfo

/**
 * Room DAO over GisAssetStatusInfo, read in id order.
 */
@Dao
interface GisAssetStausDao : BaseDao<GisAssetStatusInfo>{
    @Query("SELECT * from  GisAssetStatusInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<GisAssetStatusInfo>>

    /**
     * Removes every status row.
     */
    @Query("DELETE  FROM GisAssetStatusInfo")
    suspend fun clearTable()
}
