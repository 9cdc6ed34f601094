/*
 * Lookup of premises categories in Mst_Excise_PremisesCategory, with a live read in id order and a
 * full clear.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.ExcisePremisesCategoryInfo

/**
 * Room does not verify these queries while building, so errors appear when they run.
 */
@Dao
@SkipQueryVerification
interface ExcisepremisesCategoryDao : BaseDao<ExcisePremisesCategoryInfo> {
    @Query("SELECT * from  Mst_Excise_PremisesCategory  ORDER BY id ASC")
    fun getAll() : LiveData<List<ExcisePremisesCategoryInfo>>

    @Query("DELETE  FROM Mst_Excise_PremisesCategory")
    suspend fun clearTable()
}
