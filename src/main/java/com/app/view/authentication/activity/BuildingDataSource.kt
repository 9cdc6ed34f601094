/*
 * Connects building screens to the remote API and the local database. Submit methods pass a JSON
 * body to the API and return its Response. The list refresh methods fetch rows from the API and
 * replace the matching local table, while the _getLocal methods return LiveData read straight from
 * those tables. A refresh must therefore run before the local LiveData holds server data. The two
 * building lists are selected by the status value sent and are kept in separate DAOs.
 */
package com.app.view.authentication.activity

import android.util.Log

import androidx.lifecycle.LiveData

import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.BuildingInfo
import com.app.data.repository.local.db.entity.BuildingRepairInfo
import com.app.data.repository.local.db.entity.BuildingRepairRequestInfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONObject

class BuildingDataSource(val repository: Repository){

    suspend fun _addBuilding(param : JsonObject): Response<Any> {
        return  repository.api.apiInterface.addBuilding(param)
    }

    // Fetches buildings with status "0" for the current user and replaces the local cache
    suspend fun _getBuildingList() {
        // The body is built as an org.json object and then re-parsed by Gson into the JsonObject
        // type the API call takes.
        var param :JSONObject = JSONObject()
        // If no user info is stored, the safe call yields null and org.json removes the key
        // instead of sending it.
        param.put("user_id", repository.localStorage.appPreference.getUserInfo()?.email)
        param.put("district_code", repository.localStorage.appPreference.getUserInfo()?.dist_cd)
        param.put("status", "0")
        var body: JsonObject =
            Gson().fromJson(param.toString(), JsonObject::class.java)
        val result = repository.api.apiInterface.getBuildingList(body)
        // The API call above finishes before the table is touched, so a failed request leaves the
        // old cache in place; a successful one empties the table and then inserts result.data.
        with(repository.localStorage.appDB.buildingDao) {
            clearTable()
            insertAll(result.data)
        }
    }

    fun _getLocalBuildingList(): LiveData<List<BuildingInfo>> {
        val results = repository.localStorage.appDB.buildingDao.getAll()
        return results
    }

    fun _getLocalWorkList(): LiveData<List<WorkInfo>> {
        val results = repository.localStorage.appDB.workDeo.getAll()
        return results
    }

    suspend fun _addBuildingRepairRequest(param : JsonObject): Response<Any> {
        return  repository.api.apiInterface.addBuildingRepairRequest(param)
    }

    suspend fun _addBuildingWorkCompleted(param : JsonObject): Response<Any> {
        return  repository.api.apiInterface.addBuildingWorkCompleted(param)
    }

    /**
     * Unlike the list refreshes, the caller builds the request object here, and the result is
     * returned rather than cached.
     */
    suspend fun _getRepairrequestsById(param : JSONObject): Response<List<BuildingRepairRequestInfo>> {
        var body: JsonObject =
            Gson().fromJson(param.toString(), JsonObject::class.java)
        return  repository.api.apiInterface.getRepairrequestsById(body)

    }

    // Fetches buildings with status "1" for the current user and replaces the local repair cache
    suspend fun _getBuildingRepairList() {
        var param :JSONObject = JSONObject()
        param.put("user_id", repository.localStorage.appPreference.getUserInfo()?.email)
        param.put("district_code", repository.localStorage.appPreference.getUserInfo()?.dist_cd)
        param.put("status", "1")
        Log.d("user_data", ""+repository.localStorage.appPreference.getUserInfo()?.email +","+repository.localStorage.appPreference.getUserInfo()?.dist_cd)
        var body: JsonObject =
            Gson().fromJson(param.toString(), JsonObject::class.java)
        val result = repository.api.apiInterface.getBuildingRepairList(body)
        with(repository.localStorage.appDB.buildingReapirDao) {
            clearTable()
            insertAll(result.data)
        }
    }
    /**
     * Needs no user parameters; it replaces the whole work table with the server's list.
     */
    suspend fun _getWorkList() {
        val result = repository.api.apiInterface.getWorkList()
        with(repository.localStorage.appDB.workDeo) {
            clearTable()
            insertAll(result.data)
        }
    }
    /**
     * Reads only the local repair table, which holds whatever _getBuildingRepairList last stored.
     */
    fun _getLocalBuildingRepairList(): LiveData<List<BuildingRepairInfo>> {
        val results = repository.localStorage.appDB.buildingReapirDao.getAll()
        return results
    }

    companion object : SingletonHolder<BuildingDataSource, Repository>(::BuildingDataSource)
}
