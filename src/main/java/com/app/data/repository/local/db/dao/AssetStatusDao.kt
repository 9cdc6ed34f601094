/*
 * Room DAO for the asset status table: a LiveData stream of all rows, and the suspend delete-all
 * that LocalStorage.clearCache calls.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.AssetStatusInfo

@Dao
interface AssetStatusDao : BaseDao<AssetStatusInfo>{

    @Query("SELECT * FROM ${AssetStatusInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<AssetStatusInfo>>

    @Query("DELETE FROM ${AssetStatusInfo.TABLE_NAME}")
    suspend fun clearTable()

}
