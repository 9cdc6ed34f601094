/*
 * Reads cooperative organisation master rows from CoooperativeOrgMasterTable by district, block
 * and society codes. Every read returns LiveData, so observers receive a new list whenever Room
 * sees the table change. clearTable removes every row.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeCorgynfo

/**
 * SkipQueryVerification turns off Room's compile-time SQL check, so a wrong table or column name
 * in these queries only fails when the query runs.
 */
@Dao
@SkipQueryVerification
interface CoorperativeCorgDao: BaseDao<CoorperativeCorgynfo> {
    @Query("SELECT * from  CoooperativeOrgMasterTable  ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeCorgynfo>>

    @Query("SELECT * from  CoooperativeOrgMasterTable where dist_cd=:dist_cd and  block_cd=:block_cd and society_id=:society_id  ORDER BY id ASC")
    fun getCoorperativeCorgynfoDistAndBlockBy(dist_cd:String,block_cd:String,society_id:String) : LiveData<List<CoorperativeCorgynfo>>

    /**
     * Sorted by block_cd instead of id, so the rows of one society within a district come grouped
     * by block.
     */
    @Query("SELECT * from  CoooperativeOrgMasterTable where society_id=:societyid and dist_cd=:dist_cd ORDER BY block_cd ASC")
    fun getCoorperativeCorgynfo(societyid:String,dist_cd:String) : LiveData<List<CoorperativeCorgynfo>>

    @Query("SELECT * from  CoooperativeOrgMasterTable where dist_cd=:dist_cd order by block_cd ASC")
    fun getCoorperativeCorgynfoDistBy(dist_cd:String) : LiveData<List<CoorperativeCorgynfo>>


    @Query("DELETE  FROM CoooperativeOrgMasterTable")
    suspend fun clearTable()
}
