/*
 * Room DAO for the building table with unverified SQL: a LiveData of all rows, a suspend name
 * lookup by integer b_id, and a delete-all.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.BuildingInfo

@Dao
@SkipQueryVerification
interface BuildingDao :BaseDao<BuildingInfo>{

    @Query("SELECT * FROM ${BuildingInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<BuildingInfo>>

    /**
     * Looks up name by b_id; null when no row has it.
     */
    @Query("Select name from ${BuildingInfo.TABLE_NAME} where  b_id=:id ")
    suspend fun getPlantName(id:Int):String?

    @Query("DELETE FROM ${BuildingInfo.TABLE_NAME}")
    suspend fun clearTable()
}
