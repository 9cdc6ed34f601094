/*
 * Holds cold-storage rows tied to a survey by surveyId. getAll and getDataForTable return LiveData
 * that Room re-queries after each write to the table. getAllById is a one-shot suspend read.
 * Deletes drop one survey's rows or the whole table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeColdStorageInfo

/**
 * Room DAO over CoorperativeColdStorageInfo; insert, update and delete come from BaseDao.
 */
@Dao
interface CoorperativeColdStorageDeo: BaseDao<CoorperativeColdStorageInfo> {
    @Query("SELECT * from  CoorperativeColdStorageInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeColdStorageInfo>>

    @Query("SELECT * from  CoorperativeColdStorageInfo where surveyId = :surveyId ORDER BY id ASC")
    suspend fun getAllById(surveyId: String): List<CoorperativeColdStorageInfo>

    /**
     * With a null surveyID the condition becomes surveyId = NULL, which SQL never treats as true,
     * so the observer gets an empty list.
     */
    @Query("Select * from CoorperativeColdStorageInfo where surveyId = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoorperativeColdStorageInfo>>

    @Query("DELETE from CoorperativeColdStorageInfo where surveyId= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoorperativeColdStorageInfo")
    suspend fun clearTable()
}
