/*
 * Room DAO for building rows tied to a cooperative survey through surveyid, with unverified SQL. A
 * survey's rows can be read once as a list or observed as LiveData. They can also be removed
 * together by survey, or one at a time by integer id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeBuildingInfo

@Dao
@SkipQueryVerification
interface CoorperativeBuildingDeo : BaseDao<CoorperativeBuildingInfo> {

    @Query("SELECT * FROM ${CoorperativeBuildingInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CoorperativeBuildingInfo>>

    @Query("DELETE FROM ${CoorperativeBuildingInfo.TABLE_NAME}")
    suspend fun clearTable()

    @Query("SELECT * FROM ${CoorperativeBuildingInfo.TABLE_NAME} WHERE surveyid=:surveyidnew")
    suspend fun getAllById(surveyidnew: String): List<CoorperativeBuildingInfo>

    @Query("DELETE FROM ${CoorperativeBuildingInfo.TABLE_NAME} WHERE surveyid=:id")
    suspend fun deleteDetailBySurveyID(id: String)


    /**
     * Deletes by the row's own id, not the survey id; deleteDetailBySurveyID is the call that
     * removes all of a survey's rows.
     */
    @Query("DELETE FROM ${CoorperativeBuildingInfo.TABLE_NAME} WHERE id=:id")
    suspend fun deleteBuildingDetail(id: Int)

    @Query("SELECT * FROM ${CoorperativeBuildingInfo.TABLE_NAME} WHERE surveyid=:surveyID")
    fun getDataForTable(surveyID: String): LiveData<List<CoorperativeBuildingInfo>>


}
