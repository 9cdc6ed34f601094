package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.UserTypeInfo

@Dao
interface UserTypeDao : BaseDao<UserTypeInfo> {
    @Query("select * from usertype order by usertypeId")
    fun getAll(): LiveData<List<UserTypeInfo>>

    @Query("DELETE FROM usertype")
    suspend fun clearTable()

    /**
     * Returns null when the usertypeId is absent; getAll orders rows by this id.
     */
    @Query("select usertypeName from usertype where usertypeId=:userId")
    suspend fun getUserType(userId: String): String?
}
