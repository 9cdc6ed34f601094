package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.StreetClassInfo

@Dao
interface StreetClassDao : BaseDao<StreetClassInfo> {
    @Query("select * from StreetClassInfo")
    fun getAll(): LiveData<List<StreetClassInfo>>

    /**
     * Removes every row; observers of getAll then receive an empty list.
     */
    @Query("DELETE FROM StreetClassInfo")
    suspend fun clearTable()
    
    /**
     * Returns null when the id is not present, so callers must handle a missing class.
     */
    @Query("select name from StreetClassInfo where id=:classID")
    suspend fun getClassName(classID: String): String?
}
