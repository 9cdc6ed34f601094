/*
 * Keeps local copies of the GIS center, asset type and asset status lists in step with the server,
 * and passes survey uploads and history queries straight to the API. The suspend sync methods
 * write the server's lists into the database. The getter methods return LiveData read from those
 * same tables, so observers show whatever the last sync stored. All work goes through the one
 * shared repository.
 */
package com.app.view.gissurvey

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.GISCenterListnfo
import com.app.data.repository.local.db.entity.GisAssetStatusInfo
import com.app.data.repository.local.db.entity.GisAssetTypeInfo
import com.app.data.repository.local.db.entity.GisCenterNameilnfo
import com.app.util.SingletonHolder
import com.google.gson.JsonObject
import java.util.HashMap

class GISDataSource(val repository: Repository) {

    /**
     * The companion passes the constructor reference to SingletonHolder, which builds instances
     * from a Repository.
     */
    companion object : SingletonHolder<GISDataSource, Repository>(::GISDataSource)

    // Replaces the locally cached GIS centers with the server's list
    suspend fun _getWebGiscenterList() {
        val response = repository.api.apiInterface.getwebgiscenterlist()
        val data = response?.data ?: return
        repository.localStorage.appDB.gisCenterMasterDao.clearTable()
        /**
         * A null response or data list returns early above, so the old rows are kept.
         */
        repository.localStorage.appDB.gisCenterMasterDao.insertAllGISSurvey(data)
    }

    /**
     * Follows the same replace-only-on-data pattern as the center list, for asset types.
     */
    suspend fun _getWebGisAssetType() {
        val response = repository.api.apiInterface.getwebgisassettype()
        val data = response?.data ?: return
        repository.localStorage.appDB.gisAssetTypeDao.clearTable()
        repository.localStorage.appDB.gisAssetTypeDao.insertAll(data)
    }

    /**
     * Same pattern again, for asset statuses.
     */
    suspend fun _getWebGisAssetStatus() {
        val response = repository.api.apiInterface.getwebgiassetstatus()
        val data = response?.data ?: return
        repository.localStorage.appDB.gisAssetStausDao.clearTable()
        repository.localStorage.appDB.gisAssetStausDao.insertAll(data)
    }

    fun getWebGiscenterList(): LiveData<List<GisCenterNameilnfo>> {
        // Both non-null assertions throw if no user info or district code has been stored, so only
        // the signed-in user's district centers are returned.
        return repository.localStorage.appDB.gisCenterMasterDao.getCenterListByDistrict(repository.localStorage.appPreference.userInfo!!.dist_cd!!)
    }

    fun getWebGisAssetList(): LiveData<List<GisAssetTypeInfo>> {
        return repository.localStorage.appDB.gisAssetTypeDao.getAll()
    }

    fun getWebGisAssetStatusList(): LiveData<List<GisAssetStatusInfo>> {
        return repository.localStorage.appDB.gisAssetStausDao.getAll()
    }

    suspend fun _addGISSurvey(param: JsonObject): Response<Any> {

        // The API Response is returned unchecked, so failure handling is left to the caller.
        return repository.api.apiInterface.addGISSurvey(param)
    }

    /**
     * Both history queries forward the map unchanged and return the raw API Response.
     */
    suspend fun centerNameHistryList(param: HashMap<String, String>): Response<List<GISCenterListnfo>> {

        return repository.api.apiInterface.getGISCenterHistory(param)
    }

    suspend fun getGISCenterAssetHistory(param: HashMap<String, String>): Response<List<GISCenterListnfo>> {

        return repository.api.apiInterface.getGISCenterAssetHistory(param)
    }

}
