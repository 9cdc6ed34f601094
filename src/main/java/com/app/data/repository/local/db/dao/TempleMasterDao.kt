package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.TempleMasterInfo

@Dao
interface TempleMasterDao : BaseDao<TempleMasterInfo> {
    /**
     * Filters by distcode; a code that matches nothing yields an empty list, not null.
     */
    @Query("select * from templemaster where distcode=:mst_code")
    fun getTempleMasterType(mst_code: String): LiveData<List<TempleMasterInfo>>

    /**
     * Returns all districts' rows unfiltered.
     */
    @Query("select * from templemaster")
    fun getAll(): LiveData<List<TempleMasterInfo>>

    @Query("DELETE FROM templemaster")
    suspend fun clearTable()
}
