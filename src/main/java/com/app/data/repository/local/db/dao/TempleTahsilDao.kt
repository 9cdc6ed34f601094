/*
 * Room DAO over TempleTahsilnfo that lists the rows for one district code and can empty the table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.TempleTahsilnfo

@Dao
interface TempleTahsilDao : BaseDao<TempleTahsilnfo> {
    /**
     * Filters on dist_cd, and an unmatched code gives an empty list.
     */
    @Query("select * from TempleTahsilnfo where dist_cd=:dist_cd")
    fun getAll(dist_cd: String): LiveData<List<TempleTahsilnfo>>

    @Query("DELETE FROM TempleTahsilnfo")
    suspend fun clearTable()
}
