/*
 * Lookup of excise premises types, read as LiveData in localId order, either all or for one
 * excise_category_id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.ExcisePremisesTypeInfo

/**
 * Room DAO over ExcisePremisesTypeInfo.
 */
@Dao
interface ExcisePremisesTypeDao :  BaseDao<ExcisePremisesTypeInfo> {
    @Query("SELECT * from  ExcisePremisesTypeInfo   ORDER BY localId ASC")
    fun getAll() : LiveData<List<ExcisePremisesTypeInfo>>

    /**
     * Keeps the same localId order as getAll for one category's rows; an unknown category gives an
     * empty list.
     */
    @Query("SELECT * from  ExcisePremisesTypeInfo where excise_category_id= :excisecategoryid ORDER BY localId ASC")
    fun getExciseCategoryTypeInfo(excisecategoryid:String) : LiveData<List<ExcisePremisesTypeInfo>>

    @Query("DELETE  FROM ExcisePremisesTypeInfo")
    suspend fun clearTable()
}
