/*
 * Room DAO for centre details with unverified SQL. getAllCSCIds emits each distinct csc_id once,
 * and searchCSCInfo loads the full row for one of those ids.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CenterDetailsMasterInfo

@Dao
@SkipQueryVerification
interface CenterDetailsMasterDao : BaseDao<CenterDetailsMasterInfo>{

    @Query("SELECT * FROM ${CenterDetailsMasterInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<CenterDetailsMasterInfo>>


    @Query("DELETE FROM ${CenterDetailsMasterInfo.TABLE_NAME}")
    suspend fun clearTable()

    @Query("Select distinct csc_id from ${CenterDetailsMasterInfo.TABLE_NAME}" )
    fun getAllCSCIds() :LiveData<List<String>>

    /**
     * If several rows share a csc_id, Room returns the first one it reads.
     */
    @Query("Select * from ${CenterDetailsMasterInfo.TABLE_NAME} where csc_id=:cscsid" )
    suspend fun searchCSCInfo(cscsid:String) :CenterDetailsMasterInfo
}
