/*
 * Room DAO for the surveyStreet table of street surveys, where each row has a status, a startTime
 * and an isDeleted flag. List reads come newest-first and include deleted rows, while both counts
 * skip them. deleteSurvey only sets the flag, so rows remain until clearTable runs.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.StreetSurveyInfo

/**
 * Room skips build-time checks of these queries, so a bad table or column name fails only when the
 * query runs.
 */
@Dao
@SkipQueryVerification
interface StreetSurveyDao : BaseDao<StreetSurveyInfo> {
    @Query("select * from surveyStreet  order by startTime desc")
    fun getAll(): LiveData<List<StreetSurveyInfo>>

    @Query("select * from surveyStreet  order by startTime desc")
    suspend fun getAllList(): List<StreetSurveyInfo>

    /**
     * LIMIT 1 means the list holds at most the latest survey with this status, or is empty.
     */
    @Query("select * from surveyStreet where status=:status order by startTime desc  LIMIT 1")
    suspend fun getAllSurvey(status: Int): List<StreetSurveyInfo>

    @Query("select count(*) from surveyStreet where isDeleted=0")
    fun getCount(): LiveData<Int>

    @Query("select count(*) from surveyStreet where isDeleted=0 and status=:status")
    fun getCount(status: Int): LiveData<Int>

    @Query("DELETE FROM surveyStreet")
    suspend fun clearTable()

    /**
     * Null when no survey has this surveyId.
     */
    @Query("select * from surveyStreet where surveyId=:surveyId")
    suspend fun getSurvey(surveyId: String): StreetSurveyInfo?

    @Query("UPDATE surveyStreet SET status=:status WHERE surveyId = :surveyId")
    suspend fun updateStreetSurveyStatus(surveyId: String, status: Int)

    @Query("UPDATE surveyStreet SET isDeleted=1 WHERE surveyId = :surveyId")
    suspend fun deleteSurvey(surveyId: String)
}
