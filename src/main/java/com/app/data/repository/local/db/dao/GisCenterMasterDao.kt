/*
 * Lookup of GIS centres in GisCenterMaster, read whole or for one district, both in id order as
 * LiveData.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.GisCenterNameilnfo

/**
 * SkipQueryVerification means GisCenterMaster and dist_cd are only checked against the schema at
 * run time.
 */
@Dao
@SkipQueryVerification
interface GisCenterMasterDao : BaseDao<GisCenterNameilnfo> {
    @Query("SELECT * from  GisCenterMaster  ORDER BY id ASC")
    fun getAll() : LiveData<List<GisCenterNameilnfo>>

    @Query("SELECT * from  GisCenterMaster where dist_cd= :dist_cd ORDER BY id ASC")
    fun getCenterListByDistrict(dist_cd:String) : LiveData<List<GisCenterNameilnfo>>

    @Query("DELETE  FROM GisCenterMaster")
    suspend fun clearTable()
}
