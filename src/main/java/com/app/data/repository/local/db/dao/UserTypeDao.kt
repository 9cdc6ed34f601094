package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.UserTypeInfo

@Dao
interface UserTypeDao : BaseDao<UserTypeInfo> {
    @Query("select * from UserTypeInfo order by id")
    fun getAll(): LiveData<List<UserTypeInfo>>

    @Query("DELETE FROM UserTypeInfo")
    suspend fun clearTable()

    /**
     * Returns null when the id is absent; getAll orders rows by this id.
     */
    @Query("select name from UserTypeInfo where id=:userId")
    suspend fun getUserType(userId: String): String?
}
