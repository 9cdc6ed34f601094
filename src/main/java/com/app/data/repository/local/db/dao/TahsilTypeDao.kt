/*
 * Room DAO over TahsilMasterInfo with an unordered LiveData list of every row and a suspend call
 * that deletes them all.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.TahsilMasterInfo

@Dao
interface TahsilTypeDao : BaseDao<TahsilMasterInfo> {
    @Query("select * from TahsilMasterInfo")
    fun getAll(): LiveData<List<TahsilMasterInfo>>

    @Query("DELETE FROM TahsilMasterInfo")
    suspend fun clearTable()
}
