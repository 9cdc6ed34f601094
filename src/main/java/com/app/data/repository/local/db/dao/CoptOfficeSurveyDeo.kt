/*
 * Keeps office-survey rows tied to a survey by surveyId. Reads come as live lists or as a suspend
 * snapshot. Deletes cover one survey, one row id, or all rows.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoptOfficeInfo

/**
 * Room DAO over CoptOfficeInfo; rows belong to a survey through surveyId.
 */
@Dao
interface CoptOfficeSurveyDeo : BaseDao<CoptOfficeInfo> {
    @Query("SELECT * from  CoptOfficeInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<CoptOfficeInfo>>

    @Query("SELECT * from  CoptOfficeInfo where surveyId = :surveyidnew ORDER BY id ASC")
    suspend fun getAllById(surveyidnew: String): List<CoptOfficeInfo>

    /**
     * Accepts null, but surveyId = NULL matches nothing in SQL, so null gives an empty list.
     */
    @Query("Select * from CoptOfficeInfo where surveyId = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoptOfficeInfo>>

    @Query("DELETE from CoptOfficeInfo where surveyId= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoptOfficeInfo")
    suspend fun clearTable()

    /**
     * Removes the rows whose id equals the given Int and leaves the rest of the survey in place.
     */
    @Query("DELETE  FROM CoptOfficeInfo where id=:id")
    suspend fun deleteOfficeDetail(id: Int)

}
