/*
 * Keeps cold-survey rows in CoptColdSurveyDetail, grouped by surveyIdn_Id. Besides the live reads,
 * the suspend snapshot, the survey-wide delete and the full clear, deleteColdDetail removes rows
 * by their own id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoptColdInfo

/**
 * Room skips compile-time checks here, so a mismatch with the entity's table or columns surfaces
 * only when a query runs.
 */
@Dao
@SkipQueryVerification
interface CoptColdSurveyDeo : BaseDao<CoptColdInfo> {
    @Query("SELECT * from  CoptColdSurveyDetail ORDER BY id ASC")
    fun getAll() : LiveData<List<CoptColdInfo>>

    @Query("SELECT * from  CoptColdSurveyDetail where surveyIdn_Id = :surveyidnew ORDER BY id ASC")
    suspend fun getAllById(surveyidnew: String): List<CoptColdInfo>

    @Query("Select * from CoptColdSurveyDetail where surveyIdn_Id = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoptColdInfo>>

    @Query("DELETE from CoptColdSurveyDetail where surveyIdn_Id= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoptColdSurveyDetail")
    suspend fun clearTable()

    /**
     * Matches the Int id column, not the String survey key, so only rows with that id are removed.
     */
    @Query("DELETE  FROM CoptColdSurveyDetail where id=:id")
    suspend fun deleteColdDetail(id: Int)

}
