package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.MTypeInfo

/**
 * Room DAO over MTypeInfo; rows are filtered by asset_id, owner_id and sub_dept_id
 * in different combinations.
 */
@Dao
interface MTypeDao : BaseDao<MTypeInfo> {
    @Query("SELECT * from  MTypeInfo  ORDER BY id ASC")
    fun getAll() : LiveData<List<MTypeInfo>>

    @Query("DELETE  FROM MTypeInfo")
    suspend fun clearTable()

    /**
     * The parameters are declared owner first, then type, the reverse of the SQL; Room binds by
     * name.
     */
    @Query("SELECT * from  MTypeInfo where asset_id = :typeId and owner_id = :ownerId  ORDER BY id ASC")
    fun getMTypeForSubDepartment(ownerId: String, typeId: String): LiveData<List<MTypeInfo>>

    /**
     * All three columns must match; the argument order is subDeptId, ownerId, typeId.
     */
    @Query("SELECT * from  MTypeInfo where  owner_id = :ownerId and  sub_dept_id = :subDeptId and asset_id=:typeId  ORDER BY id ASC")
    fun getMTypeForSubDepartmentOROwnerType(subDeptId:String,ownerId:String,typeId:String): LiveData<List<MTypeInfo>>

    /**
     * Sorted by name, the English description, for display; the other queries here sort by
     * id.
     */
    @Query("SELECT * from  MTypeInfo where sub_dept_id = :subDeptId  ORDER BY name ASC")
    fun getMTypeForPreSubDepartment(subDeptId: String): LiveData<List<MTypeInfo>>

    @Query("SELECT * from  MTypeInfo where asset_id= :typeId  ORDER BY id ASC")
    fun getMTypeForTypeID(typeId:String) : LiveData<List<MTypeInfo>>

    /**
     * The parameter named typeId is compared with owner_id, not asset_id.
     */
    @Query("SELECT * from  MTypeInfo where owner_id= :typeId  ORDER BY id ASC")
    fun getAllSubMType(typeId:String) : LiveData<List<MTypeInfo>>
}
