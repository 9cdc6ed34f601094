/*
 * Keeps dharmkata rows per survey through surveyId. Two reads return LiveData that follows table
 * changes, and one is a suspend snapshot. One delete clears a single survey and clearTable empties
 * the table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeDharmkataInfo

/**
 * Room DAO over CoorperativeDharmkataInfo; write methods are inherited from BaseDao.
 */
@Dao
interface CoorperativeDharmkataDeo: BaseDao<CoorperativeDharmkataInfo> {
    @Query("SELECT * from  CoorperativeDharmkataInfo ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeDharmkataInfo>>

    /**
     * Returns a fixed list, so rows inserted after the call are not seen until it is called again.
     */
    @Query("SELECT * from  CoorperativeDharmkataInfo where surveyId = :surveyId ORDER BY id ASC")
    suspend fun getAllById(surveyId: String): List<CoorperativeDharmkataInfo>

    @Query("Select * from CoorperativeDharmkataInfo where surveyId = :surveyID ORDER BY id ASC")
    fun getDataForTable(surveyID:String?): LiveData<List<CoorperativeDharmkataInfo>>

    /**
     * Removes only the given survey's rows; an id with no rows deletes nothing.
     */
    @Query("DELETE from CoorperativeDharmkataInfo where surveyId= :id")
    suspend fun deleteDetailBySurveyID(id: String)

    @Query("DELETE  FROM CoorperativeDharmkataInfo")
    suspend fun clearTable()
}
