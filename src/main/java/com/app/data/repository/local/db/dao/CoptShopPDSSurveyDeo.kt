/*
 * Groups shop rows by surveyId. Reads come as a live list or a suspend snapshot. Deletes remove
 * one survey, one row id, or everything.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoptShopInfo

/**
 * Room DAO over tbl_copt_shop_info, grouping rows by surveyId.
 */
@Dao
interface CoptShopPDSSurveyDeo : BaseDao<CoptShopInfo> {
    @Query("SELECT * from  tbl_copt_shop_info ORDER BY id ASC")
    fun getAll() : LiveData<List<CoptShopInfo>>

    @Query("SELECT * from  tbl_copt_shop_info where surveyId = :surveyidnew ORDER BY id ASC")
    suspend fun getAllById(surveyidnew: String): List<CoptShopInfo>

    /**
     * Null surveyID matches no row, so observers see an empty list.
     */
    @Query("Select * from tbl_copt_shop_info where surveyId = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoptShopInfo>>

    @Query("DELETE from tbl_copt_shop_info where surveyId= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM tbl_copt_shop_info")
    suspend fun clearTable()

    /**
     * Deletes only rows with this Int id; other rows of the same survey remain.
     */
    @Query("DELETE  FROM tbl_copt_shop_info where id=:id")
    suspend fun deleteShopDetail(id: Int)

}
