/*
 * Room DAO for CSC rows tied to a cooperative survey through surveyID. It offers a suspend list
 * and a LiveData view of one survey's rows, a delete of that survey's rows, and a delete of the
 * whole table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeCSCInfo

@Dao
interface CoorperativeCSCDeo : BaseDao<CoorperativeCSCInfo> {

    @Query("SELECT * FROM ${CoorperativeCSCInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CoorperativeCSCInfo>>

    @Query("DELETE FROM ${CoorperativeCSCInfo.TABLE_NAME}")
    suspend fun clearTable()

    @Query("SELECT * FROM ${CoorperativeCSCInfo.TABLE_NAME} WHERE surveyID=:surveyId")
    suspend fun getAllById(surveyId: String): List<CoorperativeCSCInfo>
    @Query("DELETE FROM ${CoorperativeCSCInfo.TABLE_NAME} WHERE surveyID=:id")
    suspend fun deleteDetailBySurveyID(id: String)

    /**
     * Same filter as getAllById, but observers are notified again after each change to the table.
     */
    @Query("SELECT * FROM ${CoorperativeCSCInfo.TABLE_NAME} WHERE surveyID=:surveyID")
    fun getDataForTable(surveyID:String): LiveData<List<CoorperativeCSCInfo>>


}
