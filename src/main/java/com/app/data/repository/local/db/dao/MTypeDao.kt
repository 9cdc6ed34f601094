package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.MTypeInfo

/**
 * Room DAO over Mst_ConstructionType; rows are filtered by mt_type, mt_owner and mt_owner_type_id
 * in different combinations.
 */
@Dao
interface MTypeDao : BaseDao<MTypeInfo> {
    @Query("SELECT * from  Mst_ConstructionType  ORDER BY id ASC")
    fun getAll() : LiveData<List<MTypeInfo>>

    @Query("DELETE  FROM Mst_ConstructionType")
    suspend fun clearTable()

    /**
     * The parameters are declared owner first, then type, the reverse of the SQL; Room binds by
     * name.
     */
    @Query("SELECT * from  Mst_ConstructionType where mt_type = :typeId and mt_owner = :ownerId  ORDER BY id ASC")
    fun getMTypeForSubDepartment(ownerId: String, typeId: String): LiveData<List<MTypeInfo>>

    /**
     * All three columns must match; the argument order is subDeptId, ownerId, typeId.
     */
    @Query("SELECT * from  Mst_ConstructionType where  mt_owner = :ownerId and  mt_owner_type_id = :subDeptId and mt_type=:typeId  ORDER BY id ASC")
    fun getMTypeForSubDepartmentOROwnerType(subDeptId:String,ownerId:String,typeId:String): LiveData<List<MTypeInfo>>

    /**
     * Sorted by mt_des_eng, the English description, for display; the other queries here sort by
     * id.
     */
    @Query("SELECT * from  Mst_ConstructionType where mt_owner_type_id = :subDeptId  ORDER BY mt_des_eng ASC")
    fun getMTypeForPreSubDepartment(subDeptId: String): LiveData<List<MTypeInfo>>

    @Query("SELECT * from  Mst_ConstructionType where mt_type= :typeId  ORDER BY id ASC")
    fun getMTypeForTypeID(typeId:String) : LiveData<List<MTypeInfo>>

    /**
     * The parameter named typeId is compared with mt_owner, not mt_type.
     */
    @Query("SELECT * from  Mst_ConstructionType where mt_owner= :typeId  ORDER BY id ASC")
    fun getAllSubMType(typeId:String) : LiveData<List<MTypeInfo>>
}
