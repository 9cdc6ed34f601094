package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.FisheriesMasterInfo

/**
 * Room DAO over FisheriesMasterInfo; several master kinds share one table and are told apart by
 * mst_code.
 */
@Dao
interface FisheriesMasterDao : BaseDao<FisheriesMasterInfo> {

    @Query("SELECT * from  FisheriesMasterInfo  ORDER BY localId ASC")
    fun getAll() : LiveData<List<FisheriesMasterInfo>>

    /**
     * The string is joined at compile time; the leading space keeps "and" separate from "dist_cd".
     */
    @Query("SELECT * from  FisheriesMasterInfo where mst_code= :mst_code and "+
            " dist_cd= :dist_cd")
    /**
     * The parameter order (dist_cd, mst_code) is the reverse of their order in the SQL; Room binds
     * by name, so calls must follow the signature.
     */
    fun getBlockVillageDistrictWise( dist_cd:String,mst_code: String) : LiveData<List<FisheriesMasterInfo>>

    /**
     * activity_cd is matched against the act_cd column.
     */
    @Query("SELECT * from  FisheriesMasterInfo where mst_code= :mst_code and act_cd= :activity_cd")
    fun getSubActivtyList( activity_cd: String,mst_code: String): LiveData<List<FisheriesMasterInfo>>

    /**
     * No ORDER BY, so row order is unspecified.
     */
    @Query("SELECT * from  FisheriesMasterInfo where mst_code= :mst_code")
    fun getFisheriesMasterType( mst_code:String) : LiveData<List<FisheriesMasterInfo>>

    /**
     * Returns null when no village matches; LIMIT 1 picks one arbitrary row if several villages
     * share the name. Only village rows (mst_code "VL") are looked at.
     */
    @Query("SELECT p_id FROM FisheriesMasterInfo WHERE value = :village_name AND mst_code = 'VL' LIMIT 1")
    suspend fun getVillageCode(village_name: String): String?

    @Query("DELETE  FROM FisheriesMasterInfo")
    suspend fun clearTable()
}
