/*
 * Keeps temple, district and tehsil reference data in the local database in step with the remote
 * API, and serves local reads as LiveData. The suspend methods fetch from the API and then replace
 * a table. The plain getters return DAO LiveData, so observers see a table's new rows once a sync
 * has written them. Adding a temple or dharamshala goes straight to the API without touching local
 * storage.
 */
package com.app.view.mandir

import androidx.lifecycle.LiveData

import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.TempleMasterInfo
import com.app.data.repository.local.db.entity.TempleTahsilnfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.HashMap

class MandirDataSource(val repository: Repository) {

    // Fetches the temple masters for the flags "O", "R" and "S", tags each record
    // with its flag and replaces the local table with the combined result.
    suspend fun saveTempleMasterData() {
        var param: MutableMap<String, String> = HashMap()
        param.put("Flag", "O")


        // Gson parses leniently, so the HashMap text {Flag=O} is read as the JSON object
        // {"Flag":"O"}.
        val jsonObject = Gson().fromJson(param.toString(), JsonObject::class.java)
        val response = repository.api.apiInterface.getTempleMasterData(jsonObject)
        for (temple in response.data) {
            temple.mst_code = "O"
        }

        var param_gr: MutableMap<String, String> = HashMap()
        param_gr.put("Flag", "R")

        val jsonObject_gr = Gson().fromJson(param_gr.toString(), JsonObject::class.java)
        val response_gr = repository.api.apiInterface.getTempleMasterData(jsonObject_gr)
        for (temple in response_gr.data) {
            temple.mst_code = "R"
        }

        var param_ms: MutableMap<String, String> = HashMap()
        param_ms.put("Flag", "S")

        val jsonObject_ms = Gson().fromJson(param_ms.toString(), JsonObject::class.java)
        val response_ms = repository.api.apiInterface.getTempleMasterData(jsonObject_ms)
        for (temple in response_ms.data) {
            temple.mst_code = "S"
        }

        // The table is cleared only after all three fetches have returned. If any request throws
        // first, the old temple rows are kept, because clearing happens nowhere else in this
        // method.
        repository.localStorage.appDB.templeMasterDao.clearTable()
        repository.localStorage.appDB.templeMasterDao.insertAll(response.data)
        repository.localStorage.appDB.templeMasterDao.insertAll(response_gr.data)
        repository.localStorage.appDB.templeMasterDao.insertAll(response_ms.data)
    }

    suspend fun _getDistricts() {
        val response = repository.api.apiInterface.getDistricts()

        // The table is cleared only after the fetch succeeds with a list, so a failed request or
        // a reply without data keeps the old district rows.
        val data = response?.data ?: return
        repository.localStorage.appDB.districtDao.clearTable()
        repository.localStorage.appDB.districtDao.insertAll(data)
    }

    suspend fun _getTehsilMaster() {
        val response = repository.api.apiInterface.getTehsilMaster()

        // This follows the same rule as the district sync. A failed or empty reply keeps the old
        // tehsil rows.
        val data = response?.data ?: return
        repository.localStorage.appDB.templeTahsiDao.clearTable()
        repository.localStorage.appDB.templeTahsiDao.insertAll(data)
    }

    fun _getLocalDistrictList(): LiveData<List<DistrictInfo>> {
        return repository.localStorage.appDB.districtDao.getAll()
    }

    /**
     * The status text is passed unchanged to the DAO query, which chooses how to filter the rows.
     */
    fun getTempleMasterFromLocal(status: String): LiveData<List<TempleMasterInfo>> {
        return repository.localStorage.appDB.templeMasterDao.getTempleMasterType(status)
    }

    /**
     * The server reply is returned as it is and is not written to any local table.
     */
    suspend fun _addTempleDharamshala(param: JsonObject): Response<Any> {
        return repository.api.apiInterface.addTempleDharamshala(param)
    }

    /**
     * The district id is passed to the DAO, so the result covers only that district's tehsils.
     */
    fun _getLocalTahsilList(district_id: String): LiveData<List<TempleTahsilnfo>> {
        return repository.localStorage.appDB.templeTahsiDao.getAll(district_id)
    }

    /**
     * The companion object builds instances from the constructor through SingletonHolder, taking a
     * Repository.
     */
    companion object : SingletonHolder<MandirDataSource, Repository>(::MandirDataSource)
}
