/*
 * Room DAO for stored CSC MP online survey records. It offers LiveData reads of all rows and of
 * the row count, suspend reads and deletes keyed by survey_id, and a delete-all.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo

@Dao
interface CSCMPOnlineDao : BaseDao<CSCMPOnlineSurveyDataInfo>{


    @Query("SELECT * FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CSCMPOnlineSurveyDataInfo>>

    @Query("SELECT * FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME}")
     suspend fun getAllList(): List<CSCMPOnlineSurveyDataInfo>

    /**
     * limit 1 returns only the first match, so when survey ids are duplicated just one of those
     * rows comes back.
     */
    @Query("SELECT * FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME} WHERE survey_id=:surveyId limit 1")
    suspend fun getSurvey(surveyId: String): CSCMPOnlineSurveyDataInfo

    /**
     * Room re-emits the count after each change to the table, so observers see it after every
     * insert or delete.
     */
    @Query("SELECT count(*) FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME}")
    fun getCount():LiveData<Int>

    /**
     * Removes every row with this survey id, not just one.
     */
    @Query("DELETE FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME} WHERE survey_id=:surveyId")
    suspend fun deleteSurvey(surveyId: String)

    @Query("DELETE FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME}")
    suspend fun clearTable()

   /**
    * Only rows where any of the three image slots equals the given
    * string exactly.
    */
   @Query("SELECT * FROM ${CSCMPOnlineSurveyDataInfo.TABLE_NAME} WHERE base64img1 = :base64img OR base64img2 = :base64img OR base64img3 = :base64img")
   suspend fun getSurveyForSubmit(base64img: String):List<CSCMPOnlineSurveyDataInfo>

}
