/*
 * Lookup of designations in Mst_Designation. getAll lists them as LiveData and getDesignationName
 * turns a designation_id into its name.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.DesignationInfo

/**
 * Query verification is off, so Mst_Designation and its columns are only checked when a query
 * runs.
 */
@Dao
@SkipQueryVerification
interface DesignationDao : BaseDao<DesignationInfo> {
    @Query("SELECT * from  Mst_Designation  ORDER BY id ASC")
    fun getAll() : LiveData<List<DesignationInfo>>

    @Query("DELETE  FROM Mst_Designation")
    suspend fun clearTable()

    /**
     * Returns the first matching name by id, or null when no designation_id matches.
     */
    @Query("SELECT designation_name from  Mst_Designation where designation_id = :designationId ORDER BY id ASC")
    suspend fun getDesignationName(designationId: String): String?
}
