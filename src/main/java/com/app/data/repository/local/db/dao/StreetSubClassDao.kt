/*
 * Room DAO that lists, clears and names rows of StreetSubClassInfo.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.StreetSubClassInfo

@Dao
interface StreetSubClassDao : BaseDao<StreetSubClassInfo> {
    @Query("select * from StreetSubClassInfo")
    fun getAll(): LiveData<List<StreetSubClassInfo>>

    @Query("DELETE FROM StreetSubClassInfo")
    suspend fun clearTable()

    /**
     * Reads from StreetSubClassInfo, not StreetClassInfo, despite sharing the getClassName name,
     * and returns null when the id is absent.
     */
    @Query("select name from StreetSubClassInfo where id=:subclassID")
    suspend fun getClassName(subclassID: String): String?
}
