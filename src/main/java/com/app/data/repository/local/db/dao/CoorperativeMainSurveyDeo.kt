package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.CoorperativeMainSurveyInfo

/**
 * Room DAO over CoorperativeMainSurveyInfo; it has no per-survey filter, only full reads and a
 * full clear.
 */
@Dao
interface CoorperativeMainSurveyDeo: BaseDao<CoorperativeMainSurveyInfo> {
    @Query("SELECT * from  CoorperativeMainSurveyInfo  ORDER BY id ASC")
    fun getAll() : LiveData<List<CoorperativeMainSurveyInfo>>

    /**
     * Deletes all survey header rows at once.
     */
    @Query("DELETE  FROM CoorperativeMainSurveyInfo")
    suspend fun clearTable()
}
