/*
 * Room DAO for the survey table, where reads come newest-first by startTime and include
 * soft-deleted rows, the count skips those rows, and deleteSurvey only sets isDeleted to 1.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.SurveyInfo

/**
 * Query checks are skipped at build time, so SQL errors surface only when a query runs.
 */
@Dao
@SkipQueryVerification
interface SurveyDao : BaseDao<SurveyInfo> {
    @Query("select * from survey order by startTime desc")
    fun getAll(): LiveData<List<SurveyInfo>>

    @Query("select * from survey order by startTime desc")
    suspend fun getAllList(): List<SurveyInfo>

    @Query("select count(*) from survey where isDeleted=0")
    fun getCount(): LiveData<Int>

    @Query("DELETE FROM survey")
    suspend fun clearTable()

    @Query("select * from survey where surveyId=:surveyId")
    suspend fun getSurvey(surveyId: String): SurveyInfo

    @Query("UPDATE survey SET isDeleted=1 WHERE surveyId = :surveyId")
    suspend fun deleteSurvey(surveyId: String)
}
