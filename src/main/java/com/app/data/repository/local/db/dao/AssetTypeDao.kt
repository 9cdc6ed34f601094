/*
 * Room DAO for asset types with query verification skipped, so wrong column names such as siNo,
 * asset_class or subdept fail only at run time.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.AssetTypeInfo

@Dao
@SkipQueryVerification
interface AssetTypeDao : BaseDao<AssetTypeInfo> {

    @Query("SELECT * FROM ${AssetTypeInfo.TABLE_NAME} order by siNo")
    fun getAll(): LiveData<List<AssetTypeInfo>>

    /**
     * Ordered by type_id, unlike the other two reads, which order by siNo; ownerId is compared
     * with asset_class.
     */
    @Query("SELECT * FROM ${AssetTypeInfo.TABLE_NAME} WHERE asset_class=:ownerId order by type_id")
    fun getAllForSelection(ownerId:String): LiveData<List<AssetTypeInfo>>

    @Query("SELECT * FROM ${AssetTypeInfo.TABLE_NAME} WHERE subdept=:sub_dept AND asset_class=:ownerId order by siNo")
    fun getAllForSelectionBYsubDep(sub_dept:String,ownerId:String): LiveData<List<AssetTypeInfo>>

    @Query("DELETE FROM ${AssetTypeInfo.TABLE_NAME}")
    suspend fun clearTable()
}
