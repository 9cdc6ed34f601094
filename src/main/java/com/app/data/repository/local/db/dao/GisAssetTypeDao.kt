/*
 * Lookup of GIS asset types, read as LiveData in id order that updates after table changes;
 * clearTable empties the table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.GisAssetTypeInfo

/**
 * Room DAO over GisAssetTypeInfo, read in id order.
 */
@Dao
interface GisAssetTypeDao : BaseDao<GisAssetTypeInfo> {
    @Query("SELECT * from   GisAssetTypeInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<GisAssetTypeInfo>>

    @Query("DELETE  FROM   GisAssetTypeInfo")
    suspend fun clearTable()
}
