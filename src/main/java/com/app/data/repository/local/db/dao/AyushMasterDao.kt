/*
 * Room DAO for the Ayush master table, where every read except getAll filters on the district code
 * passed as mst_code. Query verification is skipped, so SQL errors show only at run time.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.AyushMasterInfo

@Dao
@SkipQueryVerification
interface AyushMasterDao : BaseDao<AyushMasterInfo> {

    @Query("SELECT * FROM ${AyushMasterInfo.TABLE_NAME}")
    fun getAll(): LiveData<List<AyushMasterInfo>>

    @Query("SELECT * FROM ${AyushMasterInfo.TABLE_NAME} where distCode=:mst_code")
    fun getAyushCatListByDistrict(mst_code :String): LiveData<List<AyushMasterInfo>>

    /**
     * group by tyId keeps one row per type, and SQLite chooses which row's other columns are
     * returned. Results then sort by nameEnglish, ignoring case.
     */
    @Query("SELECT * FROM ${AyushMasterInfo.TABLE_NAME} WHERE catID=:categoryID  And distCode=:mst_code group by tyId  order by nameEnglish COLLATE NOCASE ASC")
    fun getAyushTypeListByCategory(categoryID: String,mst_code :String): LiveData<List<AyushMasterInfo>>

    /**
     * Overload without categoryID that applies the same per-type grouping across every category in
     * the district.
     */
    @Query("SELECT * FROM ${AyushMasterInfo.TABLE_NAME} WHERE distCode=:mst_code  group by tyId  order by nameEnglish COLLATE NOCASE ASC")
    fun getAyushTypeListByCategory( mst_code :String): LiveData<List<AyushMasterInfo>>

    /**
     * IN (:dist_code) binds one String, so it matches only a catID equal to that whole value; a
     * comma-separated string is not split into several values.
     */
    @Query("SELECT * FROM ${AyushMasterInfo.TABLE_NAME} WHERE tyId=:typeID And  distCode=:mst_code  and catID IN (:dist_code) order by nameEnglish COLLATE NOCASE ASC")
    fun getAyushAssetListByType(typeID: String,mst_code :String,dist_code :String): LiveData<List<AyushMasterInfo>>

    /**
     * The LiveData carries the address of the first matching row, or null when no row matches.
     */
    @Query("SELECT address FROM ${AyushMasterInfo.TABLE_NAME} WHERE tyId=:ayushid And  distCode=:mst_code  and catID IN (:dist_code)")
    fun getAyushAdress(ayushid: String,mst_code :String,dist_code :String): LiveData<String>

    @Query("DELETE FROM ${AyushMasterInfo.TABLE_NAME}")
    suspend fun clearTable()
}
