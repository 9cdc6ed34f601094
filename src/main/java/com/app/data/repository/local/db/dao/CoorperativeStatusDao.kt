/*
 * Lookup of status rows with a full read in localId order and a read for one status_id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeStatusInfo

/**
 * Room DAO over CoorperativeStatusInfo, a lookup table.
 */
@Dao
interface CoorperativeStatusDao : BaseDao<CoorperativeStatusInfo> {
    @Query("SELECT * from  CoorperativeStatusInfo  ORDER BY localId ASC")
    fun getAll() : LiveData<List<CoorperativeStatusInfo>>

    /**
     * Has no ORDER BY, unlike getAll, so rows come in no fixed order.
     */
    @Query("SELECT * from  CoorperativeStatusInfo where status_id= :status_id ")
    fun getCoorperativeStatusInfo(status_id:String) : LiveData<List<CoorperativeStatusInfo>>



    @Query("DELETE  FROM CoorperativeStatusInfo")
    suspend fun clearTable()
}
