/*
 * Lookup of society rows, read as LiveData in localId order, either whole or for one society_id.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeSocietynfo

/**
 * Room DAO over CoorperativeSocietynfo; the table name must stay in step with the entity.
 */
@Dao
interface CoorperativeSocietynfoDao : BaseDao<CoorperativeSocietynfo> {
    @Query("SELECT * from  CoorperativeSocietynfo  ORDER BY localId ASC")
    fun getAll() : LiveData<List<CoorperativeSocietynfo>>

    /**
     * Uses the same localId ordering as getAll, so a filtered list keeps the order the rows have
     * in the full list.
     */
    @Query("SELECT * from  CoorperativeSocietynfo where society_id= :society_id ORDER BY localId ASC")
    fun getCoorperativeSocietynfo(society_id:String) : LiveData<List<CoorperativeSocietynfo>>

    @Query("DELETE  FROM CoorperativeSocietynfo")
    suspend fun clearTable()
}
