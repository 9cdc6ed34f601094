/*
 * Room DAO for the CSC MP online master list: a LiveData of all rows, a suspend name lookup by
 * string id, and a delete-all. The == in the lookup is SQLite equality, the same as =.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CSCMPOnlineMaster

@Dao
interface CSCMPOnlineMasterDao : BaseDao<CSCMPOnlineMaster>{

    @Query("SELECT * FROM ${CSCMPOnlineMaster.TABLE_NAME}")
    fun getAll(): LiveData<List<CSCMPOnlineMaster>>

    /**
     * Name lookup by string id; null when no row has it.
     */
    @Query("Select name from ${CSCMPOnlineMaster.TABLE_NAME} where  id==:id ")
    suspend fun getTypeName(id:String):String?

    @Query("DELETE FROM ${CSCMPOnlineMaster.TABLE_NAME}")
    suspend fun clearTable()
}
