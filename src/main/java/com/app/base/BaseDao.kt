/*
 * Room generates these writes for each DAO that extends this with its own entity type.
 */
package com.app.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by every DAO: inserts replace a row with the same key, except insertAllGISSurvey,
 * which keeps the row already stored.
 */
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(t: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<T>?)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllGISSurvey(list: List<T>?)

    /**
     * Delete and update match rows by primary key; a row with no stored match changes nothing.
     */
    @Delete
    suspend fun delete(clazz: T)

    @Update
    suspend fun update(clazz: T)
}
