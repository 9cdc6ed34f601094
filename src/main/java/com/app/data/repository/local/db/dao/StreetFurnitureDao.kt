/*
 * Room DAO for StreetFurnitureInfo that offers a LiveData list of all rows, a suspend wipe of the
 * table and a name lookup by id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.StreetFurnitureInfo

@Dao
interface StreetFurnitureDao : BaseDao<StreetFurnitureInfo> {
    @Query("select * from StreetFurnitureInfo")
    fun getAll(): LiveData<List<StreetFurnitureInfo>>

    @Query("DELETE FROM StreetFurnitureInfo")
    suspend fun clearTable()

    /**
     * Returns null, not an empty string, when no row has this id.
     */
    @Query("select name from StreetFurnitureInfo where id=:streetFurnitureID")
    suspend fun getStreetFurnitureName(streetFurnitureID: String): String?
}
