package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.StructureInfo

@Dao
interface StructureDao : BaseDao<StructureInfo> {
    @Query("select * from propertyStructure")
    fun getAll(): LiveData<List<StructureInfo>>

    /**
     * Removes every structure row, so observers of getAll receive an empty list.
     */
    @Query("DELETE FROM propertyStructure")
    suspend fun clearTable()

    /**
     * Returns null when no row has this propertyStructureId.
     */
    @Query("select propertyStructureName from propertyStructure where propertyStructureId=:structureID")
    suspend fun getStructureName(structureID: String): String?
}
