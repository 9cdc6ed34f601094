/*
 * Holds shop PDS survey rows in CoorperativeShopPDSSurveyDetail, keyed to their survey by the
 * surveyIdn_Id column rather than surveyId. The keyed column is used for live reads, a suspend
 * snapshot and the per-survey delete.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo

/**
 * Query verification is skipped, so the table and the surveyIdn_Id column are only checked against
 * the schema at run time.
 */
@Dao
@SkipQueryVerification
interface CoorperativeShoPDSDeo: BaseDao<CoorperativeShopPDSInfo> {
    @Query("SELECT * from  CoorperativeShopPDSSurveyDetail ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeShopPDSInfo>>

    @Query("SELECT * from  CoorperativeShopPDSSurveyDetail where surveyIdn_Id = :surveyId ORDER BY id ASC")
    suspend fun getAllById(surveyId: String): List<CoorperativeShopPDSInfo>

    /**
     * A null surveyID never equals any surveyIdn_Id, so the observer gets an empty list.
     */
    @Query("Select * from CoorperativeShopPDSSurveyDetail where surveyIdn_Id = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoorperativeShopPDSInfo>>

    @Query("DELETE from CoorperativeShopPDSSurveyDetail where surveyIdn_Id= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoorperativeShopPDSSurveyDetail")
    suspend fun clearTable()
}
