/*
 * Room DAO for sub-departments that are read per department and cleared as a whole table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.SubDepartmentInfo

@Dao
interface SubDepartmentDao : BaseDao<SubDepartmentInfo> {
    /**
     * Returns only rows of the given departmentId, sorted by name, and an unknown id yields an
     * empty list.
     */
    @Query("select * from SubDepartmentInfo where departmentId=:departmentId order by name")
    fun getAll(departmentId: String): LiveData<List<SubDepartmentInfo>>

    @Query("DELETE FROM SubDepartmentInfo")
    suspend fun clearTable()
}
