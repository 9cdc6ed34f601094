/*
 * Room DAO over the asset owner table. It offers LiveData reads of all rows or of one
 * sub-department's rows, plus the suspend delete-all that LocalStorage.clearCache calls.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.AssetOwnerInfo

@Dao
interface AssetOwnerDao : BaseDao<AssetOwnerInfo> {

    @Query("SELECT * FROM ${AssetOwnerInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<AssetOwnerInfo>>

    /**
     * The sub-department id is matched against the sub_dept_id column.
     */
    @Query("SELECT * FROM ${AssetOwnerInfo.TABLE_NAME} WHERE sub_dept_id=:subDeptId")
    fun getSubDeptAssetOwner(subDeptId: String): LiveData<List<AssetOwnerInfo>>

    @Query("DELETE FROM ${AssetOwnerInfo.TABLE_NAME}")
    suspend fun clearTable()
}
