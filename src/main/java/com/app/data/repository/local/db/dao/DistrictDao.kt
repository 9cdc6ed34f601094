package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.DistrictInfo

/**
 * Room DAO over DistrictInfo, with only a full read in id order and a full clear.
 */
@Dao
interface DistrictDao : BaseDao<DistrictInfo> {
    @Query("SELECT * from  DistrictInfo  ORDER BY id ASC")
    fun getAll() : LiveData<List<DistrictInfo>>

    @Query("DELETE  FROM DistrictInfo")
    suspend fun clearTable()
}
