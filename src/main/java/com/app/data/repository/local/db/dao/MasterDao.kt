package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.MasterInfo

/**
 * Room DAO over MasterInfo; many lookup lists share this table and are split by masterCode.
 */
@Dao
interface MasterDao : BaseDao<MasterInfo> {
    /**
     * Only the rows of one masterCode, sorted alphabetically by their English description.
     */
    @Query("SELECT * from  MasterInfo where masterCode = :msCode ORDER BY value_e ASC")
    fun getAll(msCode:String) : LiveData<List<MasterInfo>>

    /**
     * Clears a single lookup list and leaves the other masterCode groups in place.
     */
    @Query("DELETE  FROM MasterInfo where masterCode = :msCode")
    suspend fun deleteAll(msCode:String)

    /**
     * Looks up a name by the (masterCode, id) pair; null when nothing matches.
     */
    @Query("SELECT value_e from  MasterInfo where id = :id and masterCode = :msCode ")
    suspend fun getNameById(msCode:String,id:String) : String?

    /**
     * Wipes every lookup list in MasterInfo.
     */
    @Query("DELETE  FROM MasterInfo")
    suspend fun clearTable()
}
