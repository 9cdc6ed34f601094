/*
 * Lookup of construction conditions in Mst_Excise_ConstructionCondition, with a live read in id
 * order and a full clear.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo

/**
 * These queries are not checked at compile time, so name errors only appear at run time.
 */
@Dao
@SkipQueryVerification
interface ExciseConstrutionConditionDao : BaseDao<ExciseConstructionConditionInfo> {
    @Query("SELECT * from  Mst_Excise_ConstructionCondition  ORDER BY id ASC")
    fun getAll() : LiveData<List<ExciseConstructionConditionInfo>>

    @Query("DELETE  FROM Mst_Excise_ConstructionCondition")
    suspend fun clearTable()
}
