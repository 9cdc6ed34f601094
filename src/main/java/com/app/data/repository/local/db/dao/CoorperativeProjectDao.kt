/*
 * Lookup over project rows. getAll is sorted by localId, and a filter by project_id is also
 * offered, both as LiveData.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeProjectInfo

/**
 * Room DAO over CoorperativeProjectInfo, a lookup table.
 */
@Dao
interface CoorperativeProjectDao : BaseDao<CoorperativeProjectInfo> {
    @Query("SELECT * from  CoorperativeProjectInfo  ORDER BY localId ASC")
    fun getAll() : LiveData<List<CoorperativeProjectInfo>>

    /**
     * Has no ORDER BY, so rows sharing one project_id come in an unfixed order.
     */
    @Query("SELECT * from  CoorperativeProjectInfo where project_id= :project_id ")
    fun getCoorperativeAssetnfo(project_id:String) : LiveData<List<CoorperativeProjectInfo>>


    @Query("DELETE  FROM CoorperativeProjectInfo")
    suspend fun clearTable()
}
