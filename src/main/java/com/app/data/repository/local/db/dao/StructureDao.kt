/*
 * Room DAO that lists StructureInfo rows as LiveData, wipes the table and looks up a structure
 * name by id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.StructureInfo

@Dao
interface StructureDao : BaseDao<StructureInfo> {
    /**
     * There is no ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("select * from StructureInfo")
    fun getAll(): LiveData<List<StructureInfo>>

    @Query("DELETE FROM StructureInfo")
    suspend fun clearTable()

    /**
     * Returns null when no row has this StructureInfoId.
     */
    @Query("select name from StructureInfo where id=:structureID")
    suspend fun getStructureName(structureID: String): String?
}
