/*
 * Fetches master lists from the server and keeps them in the local database for each master code.
 * It also stores, lists and deletes five kinds of survey records locally (godown, cold, open land,
 * office and shop), and submits a survey to the server as JSON. Writes and network calls are
 * suspend functions, while reads return LiveData from the DAOs. The companion extends
 * SingletonHolder, passing the constructor as its creator function.
 */
package com.app.view.copt

import android.util.Log

import androidx.lifecycle.LiveData

import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.CoptColdInfo
import com.app.data.repository.local.db.entity.CoptGodownInfo
import com.app.data.repository.local.db.entity.CoptOfficeInfo
import com.app.data.repository.local.db.entity.CoptOpenLandInfo
import com.app.data.repository.local.db.entity.CoptShopInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.util.SingletonHolder
import com.google.gson.JsonObject

import java.util.HashMap

class CoptDataSource(val repository: Repository) {

    companion object : SingletonHolder<CoptDataSource, Repository>(::CoptDataSource)

    /**
     * The stored user's email is sent as created_by, so userInfo and its email must be present or
     * the !! throws. When the response has data, every item is tagged with _masterCode, the old
     * rows for that code are deleted and the new ones inserted. A null data leaves the local rows
     * untouched, while an empty list clears them.
     */
    suspend fun _getMaterData(_masterCode: String) {
        val dataRequest = HashMap<String, String>()
        Log.d("master_codeqqq",""+_masterCode)
        dataRequest["Flg"] = _masterCode
        dataRequest["created_by"] = repository.localStorage.appPreference.userInfo!!.email!!
        val response = repository.api.apiInterface.getCommonMasterData(dataRequest)

        val data = response.data

        // set the requested master code on every item of the response list
        Log.d("AVVV",data.toString())
        data?.forEach { it.masterCode = _masterCode }
        if (data != null) {

            // Delete the old master list for this code
            repository.localStorage.appDB.masterDao.deleteAll(_masterCode)


            // Insert the new master list
            repository.localStorage.appDB.masterDao.insertAll(data)
        }
    }



    fun _getLocalMasterList(code :String): LiveData<List<MasterInfo>> {
        return repository.localStorage.appDB.masterDao.getAll(code)
    }

    /**
     * Runs the same DAO query as _getLocalMasterList for the given code.
     */
    fun _getSecurityList(code :String): LiveData<List<MasterInfo>> {
        return repository.localStorage.appDB.masterDao.getAll(code)
    }

    /**
     * Each save passes the record to the matching DAO's insertUser.
     */
    suspend fun saveGodownInLocal(surveyInfo: CoptGodownInfo){
        repository.localStorage.appDB.coptGodownSurveyDeo.insertUser(surveyInfo)
    }

    suspend fun saveColdInLocal(surveyInfo: CoptColdInfo){
        repository.localStorage.appDB.coptColdSurveyDeo.insertUser(surveyInfo)
    }

    suspend fun saveOpenLandInLocal(surveyInfo: CoptOpenLandInfo){
        repository.localStorage.appDB.coptOpenLandSurveyDeo.insertUser(surveyInfo)
    }

    suspend fun saveOfficeInLocal(surveyInfo: CoptOfficeInfo){
        repository.localStorage.appDB.coptOfficeSurveyDec.insertUser(surveyInfo)
    }

    suspend fun saveShopPDSInLocal(surveyInfo: CoptShopInfo){
        repository.localStorage.appDB.coptShopPDSSurveyDeo.insertUser(surveyInfo)
    }

    /**
     * Each of these list getters returns LiveData from the matching DAO's getDataForTable for the
     * given survey ID.
     */
    fun _getLocalGodownList(surveyID :String): LiveData<List<CoptGodownInfo>> {
        return repository.localStorage.appDB.coptGodownSurveyDeo.getDataForTable(surveyID)
    }

    fun _getLocalColdList(surveyID :String): LiveData<List<CoptColdInfo>> {
        return repository.localStorage.appDB.coptColdSurveyDeo.getDataForTable(surveyID)
    }

    fun _getLocalOpenLandList(surveyID :String): LiveData<List<CoptOpenLandInfo>> {
        return repository.localStorage.appDB.coptOpenLandSurveyDeo.getDataForTable(surveyID)
    }

    fun _getLocalOfficeList(surveyID :String): LiveData<List<CoptOfficeInfo>> {
        return repository.localStorage.appDB.coptOfficeSurveyDec.getDataForTable(surveyID)
    }

    fun _getLocalShopPDSList(surveyID :String): LiveData<List<CoptShopInfo>> {
        return repository.localStorage.appDB.coptShopPDSSurveyDeo.getDataForTable(surveyID)
    }

    /**
     * Each delete passes the id to the matching DAO's delete method.
     */
    suspend fun _deleteGodownInfoInLocal(id: Int) {
        repository.localStorage.appDB.coptGodownSurveyDeo.deleteGodownDetail(id)
    }

    suspend fun _deleteColdInfoInLocal(id: Int) {
        repository.localStorage.appDB.coptColdSurveyDeo.deleteColdDetail(id)
    }

    suspend fun _deleteOpenLandInfoInLocal(id: Int) {
        repository.localStorage.appDB.coptOpenLandSurveyDeo.deleteOpenLandDetail(id)
    }

    suspend fun _deleteOfficeInfoInLocal(id: Int) {
        repository.localStorage.appDB.coptOfficeSurveyDec.deleteOfficeDetail(id)
    }

    suspend fun _deleteShopInfoInLocal(id: Int) {
        repository.localStorage.appDB.coptShopPDSSurveyDeo.deleteShopDetail(id)
    }
    //======================Store to Server===============================


    suspend fun _addCooperativeSurveyNew(param: JsonObject): Response<Any> {
        // The server's response is returned as is. Nothing is written locally, and any exception
        // from the call reaches the caller.
        return repository.api.apiInterface.addCoptSurveySubmit(param)
    }


}
