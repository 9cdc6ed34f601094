/*
 * Room DAO for building repair rows with unverified SQL. Its getPlantName matches the id column
 * rather than b_id, and it returns null when no row has that id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.BuildingRepairInfo

@Dao
@SkipQueryVerification
interface BuildingReapirDao :BaseDao<BuildingRepairInfo>{

    @Query("SELECT * FROM ${BuildingRepairInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<BuildingRepairInfo>>


    @Query("DELETE FROM ${BuildingRepairInfo.TABLE_NAME}")
    suspend fun clearTable()

    @Query("Select name from ${BuildingRepairInfo.TABLE_NAME} where  id=:id")
    suspend fun getPlantName(id:Int):String?
}
