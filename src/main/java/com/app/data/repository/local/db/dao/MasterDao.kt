package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.MasterInfo

/**
 * Room DAO over Mst_All; many lookup lists share this table and are split by ms_code.
 */
@Dao
interface MasterDao : BaseDao<MasterInfo> {
    /**
     * Only the rows of one ms_code, sorted alphabetically by their English description.
     */
    @Query("SELECT * from  Mst_All where ms_code = :msCode ORDER BY ms_des_eng ASC")
    fun getAll(msCode:String) : LiveData<List<MasterInfo>>

    /**
     * Clears a single lookup list and leaves the other ms_code groups in place.
     */
    @Query("DELETE  FROM Mst_All where ms_code = :msCode")
    suspend fun deleteAll(msCode:String)

    /**
     * Looks up a name by the (ms_code, ms_des_code) pair. The return type is non-null, so Room
     * cannot return null when nothing matches.
     */
    @Query("SELECT ms_des_eng from  Mst_All where ms_des_code = :id and ms_code = :msCode ")
    suspend fun getNameById(msCode:String,id:String) : String

    /**
     * Wipes every lookup list in Mst_All.
     */
    @Query("DELETE  FROM Mst_All")
    suspend fun clearTable()
}
