package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.FisheriesMasterInfo

/**
 * Room DAO over FisheriesMasterTable; several master kinds share one table and are told apart by
 * mscode.
 */
@Dao
interface FisheriesMasterDao : BaseDao<FisheriesMasterInfo> {

    @Query("SELECT * from  FisheriesMasterTable  ORDER BY id ASC")
    fun getAll() : LiveData<List<FisheriesMasterInfo>>

    /**
     * The string is joined at compile time; the leading space keeps "and" separate from "dist_cd".
     */
    @Query("SELECT * from  FisheriesMasterTable where mscode= :mst_code and "+
            " dist_cd= :dist_cd")
    /**
     * The parameter order (dist_cd, mst_code) is the reverse of their order in the SQL; Room binds
     * by name, so calls must follow the signature.
     */
    fun getBlockVillageDistrictWise( dist_cd:String,mst_code: String) : LiveData<List<FisheriesMasterInfo>>

    /**
     * activity_cd is matched against the division_name column, not a code column.
     */
    @Query("SELECT * from  FisheriesMasterTable where mscode= :mst_code and division_name= :activity_cd")
    fun getSubActivtyList( activity_cd: String,mst_code: String): LiveData<List<FisheriesMasterInfo>>

    /**
     * No ORDER BY, so row order is unspecified.
     */
    @Query("SELECT * from  FisheriesMasterTable where mscode= :mst_code")
    fun getFisheriesMasterType( mst_code:String) : LiveData<List<FisheriesMasterInfo>>

    /**
     * Returns null when no village matches; LIMIT 1 picks one arbitrary row if several share the
     * name.
     */
    @Query("SELECT gp_code FROM FisheriesMasterTable WHERE village_name_e = :village_name LIMIT 1")
    suspend fun getVillageCode(village_name: String): String?

    @Query("DELETE  FROM FisheriesMasterTable")
    suspend fun clearTable()
}
