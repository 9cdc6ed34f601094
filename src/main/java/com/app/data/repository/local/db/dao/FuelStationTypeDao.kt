package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.FuelStationTypeInfo

/**
 * Room DAO over FuelStationTypeInfo.
 */
@Dao
interface FuelStationTypeDao : BaseDao<FuelStationTypeInfo>{
    @Query("SELECT * from  FuelStationTypeInfo  ORDER BY id ASC")
    fun getAll() : LiveData<List<FuelStationTypeInfo>>

    @Query("DELETE  FROM FuelStationTypeInfo")
    suspend fun clearTable()

    /**
     * Returns the first matching name by id, or null when no st_id matches.
     */
    @Query("SELECT name from  FuelStationTypeInfo where id = :st_id ORDER BY id ASC")
    suspend fun getStructureName(st_id: String): String?
}
