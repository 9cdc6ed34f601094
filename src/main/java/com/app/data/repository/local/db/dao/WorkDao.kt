/*
 * Room DAO for WorkInfo rows, with a LiveData list sorted by name, a table wipe and a name lookup
 * by integer id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.WorkInfo

@Dao
interface WorkDao : BaseDao<WorkInfo> {
    @Query("select * from WorkInfo order by name")
    fun getAll(): LiveData<List<WorkInfo>>

    @Query("DELETE FROM WorkInfo")
    suspend fun clearTable()

    /**
     * Returns null when no row has this id.
     */
    @Query("select name from WorkInfo where id=:id")
    suspend fun getPlantName(id: Int): String?
}
