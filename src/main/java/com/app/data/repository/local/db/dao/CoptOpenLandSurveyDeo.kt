/*
 * Stores open-land survey rows per surveyId. Observers get LiveData that Room refreshes on table
 * changes, and getAllById returns a snapshot. Rows go away per survey, per id, or all at once.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoptOpenLandInfo

/**
 * Room DAO over CoptOpenLandInfo, with per-survey reads and per-row deletes.
 */
@Dao
interface CoptOpenLandSurveyDeo : BaseDao<CoptOpenLandInfo> {
    @Query("SELECT * from  CoptOpenLandInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<CoptOpenLandInfo>>

    @Query("SELECT * from  CoptOpenLandInfo where surveyId = :surveyidnew ORDER BY id ASC")
    suspend fun getAllById(surveyidnew: String): List<CoptOpenLandInfo>

    /**
     * A null surveyID yields an empty list, because comparing with NULL is never true.
     */
    @Query("Select * from CoptOpenLandInfo where surveyId = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoptOpenLandInfo>>

    @Query("DELETE from CoptOpenLandInfo where surveyId= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoptOpenLandInfo")
    suspend fun clearTable()

    /**
     * Takes the row's Int id, unlike deleteDetailBySurveyID, which takes the survey's String key.
     */
    @Query("DELETE  FROM CoptOpenLandInfo where id=:id")
    suspend fun deleteOpenLandDetail(id: Int)

}
