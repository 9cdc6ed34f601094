/*
 * Plant master rows, read whole in localId order or filtered to one mst_code as LiveData;
 * clearTable removes all kinds at once.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.PlantMasterInfo

/**
 * Room DAO over PlantMasterInfo, with master kinds told apart by mst_code.
 */
@Dao
interface PlantMasterDao : BaseDao<PlantMasterInfo> {
    @Query("SELECT * from  PlantMasterInfo  ORDER BY localId ASC")
    fun getAll() : LiveData<List<PlantMasterInfo>>

    /**
     * Has no ORDER BY, so the rows of one mst_code come in no fixed order.
     */
    @Query("SELECT * from  PlantMasterInfo where mst_code= :mst_code")
    fun getPlantMasterType(mst_code:String) : LiveData<List<PlantMasterInfo>>

    @Query("DELETE  FROM PlantMasterInfo")
    suspend fun clearTable()
}
