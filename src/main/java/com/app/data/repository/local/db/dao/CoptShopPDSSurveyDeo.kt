package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoptShopInfo

/**
 * Room DAO over CoptShopPDSSurveyDetail, grouping rows by surveyIdn_Id.
 */
@Dao
interface CoptShopPDSSurveyDeo : BaseDao<CoptShopInfo> {
    @Query("SELECT * from  CoptShopPDSSurveyDetail ORDER BY id ASC")
    fun getAll() : LiveData<List<CoptShopInfo>>

    /**
     * Suspending snapshot of a survey's rows, ordered by id; empty when nothing matches.
     */
    @Query("SELECT * from  CoptShopPDSSurveyDetail where surveyIdn_Id = :surveyidnew ORDER BY id ASC")
    suspend fun getAllById(surveyidnew: String): List<CoptShopInfo>

    /**
     * Observed rows; a null surveyID yields an empty list.
     */
    @Query("Select * from CoptShopPDSSurveyDetail where surveyIdn_Id = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoptShopInfo>>

    @Query("DELETE from CoptShopPDSSurveyDetail where surveyIdn_Id= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoptShopPDSSurveyDetail")
    suspend fun clearTable()

    /**
     * Removes one row by id; an unknown id changes nothing.
     */
    @Query("DELETE  FROM CoptShopPDSSurveyDetail where id=:id")
    suspend fun deleteShopDetail(id: Int)

}
