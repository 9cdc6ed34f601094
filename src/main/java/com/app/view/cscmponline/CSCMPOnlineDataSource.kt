/*
 * Downloads master lists from the API, keeps local copies of them and serves those copies back to
 * callers. Each fetch method builds a parameter map, mostly from the district code in the stored
 * user info plus a tahsil code and a flag. It calls the API, forces the response data to be
 * non-null, then clears the matching DAO table and inserts the new rows. Readers get the tables as
 * LiveData or look up single rows by id.
 */
package com.app.view.cscmponline

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.CSCMPOnlineMaster
import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo
import com.app.data.repository.local.db.entity.CSCMpOnlineSurveyInfo
import com.app.data.repository.local.db.entity.CenterDetailsMPOnlineMasterInfo
import com.app.data.repository.local.db.entity.CenterDetailsMasterInfo
import com.app.data.repository.local.db.entity.TahsilMasterInfo
import com.app.util.SingletonHolder
import java.util.HashMap

class CSCMPOnlineDataSource constructor(
    val repository: Repository
) {
    /**
     * Callers reach the shared instance through this companion, which is built from a Repository
     * by the constructor reference.
     */
    companion object : SingletonHolder<CSCMPOnlineDataSource, Repository>(::CSCMPOnlineDataSource)

    suspend fun saveCSCMPOnlineMasterData() {
        val response =
            repository.api.apiInterface.getCSCMPOnlineMasterMasterData()
        /**
         * The table is cleared only after the API call returns, so a failed request leaves the
         * previous rows in place; a null data field throws before the clear, also leaving the
         * previous rows in place.
         */
        val data = response.data!!
        repository.localStorage.appDB.cscMPOnlineMasterDao.clearTable()
        repository.localStorage.appDB.cscMPOnlineMasterDao.insertAll(data)
    }

    fun getPlantMasterFromLocal(): LiveData<List<CSCMPOnlineMaster>> {
        return repository.localStorage.appDB.cscMPOnlineMasterDao.getAll()
    }

    suspend fun _getTahsil() {
        var param = HashMap<String, String>()

        // If userInfo is null, the safe call gives null and the !! throws before any network
        // request, as it also does for a null dist_cd.
        param.put("dist_cd", repository.localStorage.appPreference.userInfo?.dist_cd!!)

        val response = repository.api.apiInterface.getTehsilListData(param)
        // A null data field throws here, before saveTahsilInLocal clears anything, so the stored
        // tahsils stay unchanged.
        saveTahsilInLocal(response.data!!)


    }

    private suspend fun saveTahsilInLocal(tahsil: List<TahsilMasterInfo>) {
        // The whole table is replaced, so tahsils from an earlier fetch do not remain alongside
        // the new ones.
        repository.localStorage.appDB.tahsilTypeDao.clearTable()
        repository.localStorage.appDB.tahsilTypeDao.insertAll(tahsil)
    }

    fun getTahsilMasterFromLocal(): LiveData<List<TahsilMasterInfo>> {
        return repository.localStorage.appDB.tahsilTypeDao.getAll()
    }

    suspend fun _getExistingCSCData(center_type_id: String, tahsil_id: String) {
        var param = HashMap<String, String>()

        param.put("dist_cd", repository.localStorage.appPreference.userInfo!!.dist_cd!!)
        param.put("teh_cd", tahsil_id)
        // Apart from this flag, the endpoint and the target table, this method matches
        // _getExistingMPOnlineData.
        param.put("flg", "csc")


        val response = repository.api.apiInterface.getCenterDetailListData(param)
        saveCSCDataInLocal(response.data!!)

    }

    private suspend fun saveCSCDataInLocal(it: List<CenterDetailsMasterInfo>) {
        repository.localStorage.appDB.centerDetailsMasterDao.clearTable()
        repository.localStorage.appDB.centerDetailsMasterDao.insertAll(it)
    }

    /**
     * The ids come only from the most recent tahsil fetched, because each fetch clears the table
     * first.
     */
    fun _getCSCIds(): LiveData<List<String>> {
        return repository.localStorage.appDB.centerDetailsMasterDao.getAllCSCIds()
    }

    suspend fun _getExistingMPOnlineData(center_type_id: String, tahsil_id: String) {
        var param = HashMap<String, String>()

        param.put("dist_cd", repository.localStorage.appPreference.userInfo!!.dist_cd!!)
        param.put("teh_cd", tahsil_id)
        param.put("flg", "mp")


        val response = repository.api.apiInterface.getCenterMPOnlineDetailListData(param)
        saveMPOnlineDataInLocal(response.data!!)

    }

    private suspend fun saveMPOnlineDataInLocal(it: List<CenterDetailsMPOnlineMasterInfo>) {
        repository.localStorage.appDB.centerDetailsMPOnlineMasterDao.clearTable()
        repository.localStorage.appDB.centerDetailsMPOnlineMasterDao.insertAll(it)
    }

    fun _getMPOnlineIds(): LiveData<List<String>> {
        // This reads the MP Online table, even though the DAO method name mentions CSC.
        return repository.localStorage.appDB.centerDetailsMPOnlineMasterDao.getAllCSCIds()
    }

    /**
     * The result can be null, so callers must handle an id that is not in the rows stored by the
     * last fetch.
     */
    suspend fun _getCSCDetailsByCSCIDId(cscId: String): CenterDetailsMasterInfo? {
        return repository.localStorage.appDB.centerDetailsMasterDao.searchCSCInfo(cscId)
    }

    suspend fun _getMPOnlineDetailsByCSCIDId(mpId: String): CenterDetailsMPOnlineMasterInfo? {
        return repository.localStorage.appDB.centerDetailsMPOnlineMasterDao.searchMPInfo(mpId)
    }

    suspend fun saveSurveyDetailsInLocal(surveyInfo: CSCMPOnlineSurveyDataInfo) {
        // The survey is only stored on the device; this method makes no API call.
        repository.localStorage.appDB.cscmpOnlineDao.insertUser(surveyInfo)
    }

    suspend fun HistryList(param: HashMap<String, String>): Response<List<CSCMpOnlineSurveyInfo>> {
        // The Response is returned as it is, with nothing saved locally, and param is passed
        // through unchanged.
        return repository.api.apiInterface.CSCMPOnlineSurveyHistoryHistry(param)
    }

}
