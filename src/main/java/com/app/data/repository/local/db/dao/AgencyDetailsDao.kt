package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.AgencyDetailInfo

/**
 * Dao for Agency Details
 * **/
@Dao
@SkipQueryVerification
interface AgencyDetailsDao : BaseDao<AgencyDetailInfo> {

    /**
     * Observed as LiveData, so observers receive the current rows again after each table change.
     */
    @Query("SELECT * FROM ${AgencyDetailInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<AgencyDetailInfo>>


    @Query("DELETE FROM ${AgencyDetailInfo.TABLE_NAME}")
    suspend fun clearTable()


    /**
     * Only rows whose mplistkey is 'C' or 'R' for the given distCode.
     */
    @Query("SELECT * FROM ${AgencyDetailInfo.TABLE_NAME} WHERE distCode==:mst_code AND (mplistkey =='C' OR mplistkey='R')")
    fun getCirculerAndRandonAll(mst_code: String): LiveData<List<AgencyDetailInfo>>


    /**
     * Returns a single column; the result is undefined when more than one row has the same AGCODE,
     * and null when none has it.
     */
    @Query("SELECT userType FROM ${AgencyDetailInfo.TABLE_NAME} WHERE AGCODE=:ag_code")
    suspend fun getUserType(ag_code: String): String?

}
