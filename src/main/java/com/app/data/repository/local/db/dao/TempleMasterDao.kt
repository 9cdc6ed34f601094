package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.TempleMasterInfo

@Dao
interface TempleMasterDao : BaseDao<TempleMasterInfo> {
    /**
     * Filters by mst_code; a code that matches nothing yields an empty list, not null.
     */
    @Query("select * from TempleMasterInfo where mst_code=:mst_code")
    fun getTempleMasterType(mst_code: String): LiveData<List<TempleMasterInfo>>

    /**
     * Returns all districts' rows unfiltered.
     */
    @Query("select * from TempleMasterInfo")
    fun getAll(): LiveData<List<TempleMasterInfo>>

    @Query("DELETE FROM TempleMasterInfo")
    suspend fun clearTable()
}
