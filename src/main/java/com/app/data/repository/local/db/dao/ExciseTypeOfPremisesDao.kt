/*
 * Lookup of premises types in Mst_Excise_TypeOfPremises, with a live read in id order and a full
 * clear.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo

/**
 * Verification is skipped, so table or column mismatches show up only at run time.
 */
@Dao
@SkipQueryVerification
interface ExciseTypeOfPremisesDao : BaseDao<ExciseTypeOfPremisesInfo> {
    @Query("SELECT * from  Mst_Excise_TypeOfPremises  ORDER BY id ASC")
    fun getAll() : LiveData<List<ExciseTypeOfPremisesInfo>>

    @Query("DELETE  FROM Mst_Excise_TypeOfPremises")
    suspend fun clearTable()
}
