/*
 * Holds godown-survey rows in CoptGodownSurveyDetail, linked to a survey through surveyIdn_Id.
 * Reads come as LiveData or a one-shot suspend list. Deletes work per survey, per row id, or
 * across the whole table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoptGodownInfo

/**
 * Without query verification, a wrong table or column name is not caught when building and only
 * fails at run time.
 */
@Dao
@SkipQueryVerification
interface CoptGodownSurveyDeo : BaseDao<CoptGodownInfo> {
    @Query("SELECT * from  CoptGodownSurveyDetail ORDER BY id ASC")
    fun getAll() : LiveData<List<CoptGodownInfo>>

    @Query("SELECT * from  CoptGodownSurveyDetail where surveyIdn_Id = :surveyidnew ORDER BY id ASC")
    suspend fun getAllById(surveyidnew: String): List<CoptGodownInfo>

    @Query("Select * from CoptGodownSurveyDetail where surveyIdn_Id = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoptGodownInfo>>

    @Query("DELETE from CoptGodownSurveyDetail where surveyIdn_Id= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoptGodownSurveyDetail")
    suspend fun clearTable()

    /**
     * Deletes by the Int id column, while deleteDetailBySurveyID deletes by the String survey key.
     */
    @Query("DELETE  FROM CoptGodownSurveyDetail where id=:id")
    suspend fun deleteGodownDetail(id: Int)

}
