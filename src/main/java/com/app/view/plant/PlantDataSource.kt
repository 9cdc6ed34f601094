/*
 * Downloads plant master records for the three flags "SP", "GR" and "ST" and tags each record with
 * the flag it was fetched under. It then replaces the local plant master table with the combined
 * results. Reads go only to that table, by flag, as LiveData. All three requests finish before the
 * table is cleared, so a request that throws leaves the earlier rows in place.
 */
package com.app.view.plant

import androidx.lifecycle.LiveData
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.PlantMasterInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

class PlantDataSource(
        val repository: Repository
) {
    companion object: SingletonHolder<PlantDataSource, Repository>(::PlantDataSource)

    suspend fun savePlantMasterData() {
        val params_sp = HashMap<String, String>()
        params_sp["Flg"] = "SP"
        /**
         * The map's text form, {Flg=SP}, is read by Gson's lenient parser as a JSON object with
         * one field.
         */
        val _obj_sp = Gson().fromJson(params_sp.toString(), JsonObject::class.java)
        val response_sp = repository.api.apiInterface.getPlantMasterData(_obj_sp)
        response_sp.data.forEach {
            // The record keeps the flag it was requested with, which is the value the local query
            // filters on.
            it.mst_code = "SP"
        }

        val params_gr = HashMap<String, String>()
        params_gr["Flg"] = "GR"
        val _obj_gr = Gson().fromJson(params_gr.toString(), JsonObject::class.java)
        val response_gr = repository.api.apiInterface.getPlantMasterData(_obj_gr)
        response_gr.data.forEach {
            it.mst_code = "GR"
        }

        val params_st = HashMap<String, String>()
        params_st["Flg"] = "ST"
        val _obj_st = Gson().fromJson(params_st.toString(), JsonObject::class.java)
        val response_st = repository.api.apiInterface.getPlantMasterData(_obj_st)
        response_st.data.forEach {
            it.mst_code = "ST"
        }
        val plantMasterDB = repository.localStorage.appDB.plantMasterDao
        /**
         * Clearing first means the table holds only this fetch's rows, not duplicates of earlier
         * ones.
         */
        plantMasterDB.clearTable()
        plantMasterDB.insertAll(response_sp.data)
        plantMasterDB.insertAll(response_gr.data)
        plantMasterDB.insertAll(response_st.data)
    }

    /**
     * Only the local table is queried, so the list stays empty until savePlantMasterData has
     * stored rows.
     */
    fun getPlantMasterFromLocal(status: String): LiveData<List<PlantMasterInfo>> {
        val plantMasterDB = repository.localStorage.appDB.plantMasterDao
        val response = plantMasterDB.getPlantMasterType(status)

        return response
    }
}
