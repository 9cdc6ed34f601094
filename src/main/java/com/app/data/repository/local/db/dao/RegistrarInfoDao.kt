/*
 * Room DAO that reads and clears the RegistrarInfo table, exposing the full list as LiveData.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.RegistrarInfo

@Dao
interface RegistrarInfoDao : BaseDao<RegistrarInfo>{
    /**
     * Rows are ordered by id.
     */
    @Query("select * from RegistrarInfo order by id")
    fun getAll(): LiveData<List<RegistrarInfo>>

    @Query("DELETE FROM RegistrarInfo")
    suspend fun clearTable()

    /**
     * Matches on reg_code rather than the id column and returns reg_name, or null when no row has
     * that code.
     */
    @Query("select reg_name from RegistrarInfo where reg_code=:id")
    suspend fun getUserType(id: String): String?
}
