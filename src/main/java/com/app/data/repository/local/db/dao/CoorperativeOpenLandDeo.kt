/*
 * Serves open-land rows grouped by surveyId as live lists for observers or a suspend snapshot. The
 * same key drives the per-survey delete, and clearTable wipes all rows.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeOpenLandInfo

/**
 * Room DAO over CoorperativeOpenLandInfo, with rows keyed to a survey by surveyId.
 */
@Dao
interface CoorperativeOpenLandDeo: BaseDao<CoorperativeOpenLandInfo> {
    @Query("SELECT * from  CoorperativeOpenLandInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeOpenLandInfo>>

    @Query("SELECT * from  CoorperativeOpenLandInfo where surveyId = :surveyId ORDER BY id ASC")
    suspend fun getAllById(surveyId: String): List<CoorperativeOpenLandInfo>

    /**
     * A null surveyID compares surveyId = NULL, which matches no row, so the result is an empty
     * list.
     */
    @Query("Select * from CoorperativeOpenLandInfo where surveyId = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoorperativeOpenLandInfo>>

    /**
     * Rows of other surveys stay untouched.
     */
    @Query("DELETE from CoorperativeOpenLandInfo where surveyId= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoorperativeOpenLandInfo")
    suspend fun clearTable()
}
