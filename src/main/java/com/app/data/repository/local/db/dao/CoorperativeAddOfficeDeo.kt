/*
 * Room DAO for office rows tied to a cooperative survey through surveyId. getAllById and
 * getDataForTable run the same query: the first returns once, and the second keeps updating as the
 * table changes. A survey's rows can be deleted together, or the whole table cleared.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeOfficeInfo

@Dao
interface CoorperativeAddOfficeDeo : BaseDao<CoorperativeOfficeInfo> {

    @Query("SELECT * FROM ${CoorperativeOfficeInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CoorperativeOfficeInfo>>

    @Query("DELETE FROM ${CoorperativeOfficeInfo.TABLE_NAME}")
    suspend fun clearTable()

    @Query("SELECT * FROM ${CoorperativeOfficeInfo.TABLE_NAME} WHERE surveyId=:surveyId")
    suspend fun getAllById(surveyId: String): List<CoorperativeOfficeInfo>
    @Query("DELETE FROM ${CoorperativeOfficeInfo.TABLE_NAME} WHERE surveyId=:id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("SELECT * FROM ${CoorperativeOfficeInfo.TABLE_NAME} WHERE surveyId=:surveyID")
    fun getDataForTable(surveyID:String): LiveData<List<CoorperativeOfficeInfo>>


}
