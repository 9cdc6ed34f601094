/*
 * Lookup of excise names in Mst_Excise_Name, read whole or narrowed by subcategory and district.
 * Rows are removed by premises or all at once.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.ExciseNameInfo

@Dao
@SkipQueryVerification
interface ExciseNameDao : BaseDao<ExciseNameInfo> {
    /**
     * Both filters must match, so a row from another district is left out even if its subcategory
     * fits.
     */
    @Query("SELECT * from  Mst_Excise_Name where excise_subcategory_id = :excisetypeid and laxmi_district_id= :distID  ORDER BY id ASC")
    fun getExciseNameInfo(excisetypeid:String,distID:String) : LiveData<List<ExciseNameInfo>>

    @Query("SELECT * from  Mst_Excise_Name  ORDER BY id ASC")
    fun getAll() : LiveData<List<ExciseNameInfo>>

    /**
     * Filters only on premises_id, so it removes every row with that value whatever its
     * subcategory or district.
     */
    @Query("DELETE  FROM Mst_Excise_Name where premises_id= :premises_id")
    suspend fun deleteExciseName(premises_id:String)

    @Query("DELETE  FROM Mst_Excise_Name")
    suspend fun clearTable()
}
