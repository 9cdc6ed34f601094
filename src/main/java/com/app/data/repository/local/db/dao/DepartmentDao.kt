package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.DepartmentInfo

/**
 * Room DAO over the DepartmentInfo lookup table.
 */
@Dao
interface DepartmentDao : BaseDao<DepartmentInfo> {
    @Query("SELECT * from  DepartmentInfo  ORDER BY id ASC")
    fun getAll() : LiveData<List<DepartmentInfo>>

    @Query("DELETE  FROM DepartmentInfo")
    suspend fun clearTable()

    /**
     * Returns the first matching name by id, or null when no id matches.
     */
    @Query("SELECT name from  DepartmentInfo where id = :departmentId ORDER BY id ASC")
    suspend fun getDepartmentName(departmentId: String): String?
}
