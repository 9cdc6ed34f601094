/*
 * Room DAO for MP online centre details with unverified SQL. getAllCSCIds emits each distinct
 * mps_id once, and searchMPInfo loads the full row for one of those ids.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CenterDetailsMPOnlineMasterInfo

@Dao
@SkipQueryVerification
interface CenterDetailsMPOnlineMasterDao : BaseDao<CenterDetailsMPOnlineMasterInfo> {

    @Query("SELECT * FROM ${CenterDetailsMPOnlineMasterInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CenterDetailsMPOnlineMasterInfo>>


    @Query("DELETE FROM ${CenterDetailsMPOnlineMasterInfo.TABLE_NAME}")
    suspend fun clearTable()

    @Query("Select distinct mps_id from ${CenterDetailsMPOnlineMasterInfo.TABLE_NAME}  " )
    fun getAllCSCIds() :LiveData<List<String>>

    /**
     * If several rows share an mps_id, Room returns the first one it reads.
     */
    @Query("Select * from ${CenterDetailsMPOnlineMasterInfo.TABLE_NAME} where mps_id=:mpsid" )
    suspend fun searchMPInfo(mpsid:String) :CenterDetailsMPOnlineMasterInfo
}
