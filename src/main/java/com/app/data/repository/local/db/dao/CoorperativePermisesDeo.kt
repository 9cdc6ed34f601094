package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativePermisesynfo

/**
 * Room DAO over CoorperativePermisesynfo; only a full read and a full clear are declared here.
 */
@Dao
interface CoorperativePermisesDeo : BaseDao<CoorperativePermisesynfo> {
    @Query("SELECT * from  CoorperativePermisesynfo  ORDER BY localId ASC")
    fun getAll() : LiveData<List<CoorperativePermisesynfo>>

    /**
     * Removes all master rows; callers refill the table through BaseDao inserts.
     */
    @Query("DELETE  FROM CoorperativePermisesynfo")
    suspend fun clearTable()
}
