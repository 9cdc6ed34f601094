/*
 * Copies cooperative master lists from the server into the local database, and hands those lists
 * and locally drafted survey rows to callers as LiveData. Each sync method builds a request body
 * with one Flg key, waits for the API call, then calls the matching DAO's clearTable before
 * insertAll, so the LiveData getters show new rows only after a sync has finished. Each survey
 * section has its own DAO, through which its rows are saved, listed by survey id and deleted.
 * Survey uploads and history lookups go straight to the API and hand back its Response as is.
 */
package com.app.view.cooperative

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.CoorperativeAssetnfo
import com.app.data.repository.local.db.entity.CoorperativeBlockInfo
import com.app.data.repository.local.db.entity.CoorperativeBuildingInfo
import com.app.data.repository.local.db.entity.CoorperativeCSCInfo
import com.app.data.repository.local.db.entity.CoorperativeColdStorageInfo
import com.app.data.repository.local.db.entity.CoorperativeCorgynfo
import com.app.data.repository.local.db.entity.CoorperativeDharmkataInfo
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
import com.app.data.repository.local.db.entity.CoorperativeHistroyListnfo
import com.app.data.repository.local.db.entity.CoorperativeOfficeInfo
import com.app.data.repository.local.db.entity.CoorperativeOpenLandInfo
import com.app.data.repository.local.db.entity.CoorperativePermisesynfo
import com.app.data.repository.local.db.entity.CoorperativeProjectInfo
import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo
import com.app.data.repository.local.db.entity.CoorperativeSocietynfo
import com.app.data.repository.local.db.entity.CoorperativeStatusInfo
import com.app.data.repository.local.db.entity.CoptHistoryListInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Stateless apart from the Repository it wraps; every method goes through repository.api for
 * network calls or repository.localStorage for the database and stored user.
 */
class CooperativeDataSource(val repository: Repository) {
    /**
     * The holder gets the constructor reference, so it can build an instance from a Repository.
     */
    companion object : SingletonHolder<CooperativeDataSource, Repository>(::CooperativeDataSource)


    /**
     * Runs two syncs one after another; the PRE request is sent only after the CSM table has been
     * rewritten. If the PRE call throws, the CSM table keeps its new rows and the premises table
     * is left untouched.
     */
    suspend fun _getAllMasterCSMList() {
        var map: HashMap<String, String> = HashMap<String, String>()
        map.put("Flg", "CSM")
        // HashMap.toString() yields {Flg=CSM}, which Gson parses leniently into a JsonObject
        var json = Gson().fromJson(map.toString(), JsonObject::class.java)
        var response = repository.api.apiInterface.getCommanMasterApiCooperative(json)
        /**
         * clearTable is called only after the API call has returned, so a request that throws
         * skips both DAO calls below it.
         */
        repository.localStorage.appDB.getCoorperativeSocietMasterDao().clearTable()
        repository.localStorage.appDB.getCoorperativeSocietMasterDao()
            .insertAll(response.data)


        /**
         * A fresh map holds only the new flag, so the body becomes {Flg=PRE}.
         */
        map = HashMap<String, String>()
        map.put("Flg", "PRE")
        json = Gson().fromJson(map.toString(), JsonObject::class.java)
        var responsePRE = repository.api.apiInterface.getCommanMasterApiCooperativePRE(json)
        repository.localStorage.appDB.getCoorperativePermisesDeo().clearTable()
        repository.localStorage.appDB.getCoorperativePermisesDeo()
            .insertAll(responsePRE.data)
    }

    /**
     * Unlike the CSM sync, this one stops before touching the table when the response has no data,
     * so a null list leaves the stored rows as they were.
     */
    suspend fun _getAllMasterpacsList() {
        var map: HashMap<String, String> = HashMap<String, String>()
        map.put("Flg", "corg")
        var json = Gson().fromJson(map.toString(), JsonObject::class.java)
        var response = repository.api.apiInterface.getCoorperativeCorgynfo(json)
        val data = response.data ?: return
        repository.localStorage.appDB.getCoorperativeCorgDao().clearTable()
        repository.localStorage.appDB.getCoorperativeCorgDao()
            .insertAll(data)
    }
    /**
     * All four requests (CAT, COP, CGD, status) finish before any table is touched. If one of them
     * throws, none of the four tables is changed by this call.
     */
    suspend fun _getAllOtherList() {
        var map: HashMap<String, String> = HashMap<String, String>()
            map.put("Flg", "CAT")
        var json = Gson().fromJson(map.toString(), JsonObject::class.java)
        var response_CAT = repository.api.apiInterface.getCoorperativeAssetnfo(json)
        var map1: HashMap<String, String> = HashMap<String, String>()
            map1.put("Flg", "COP")
        var json1 = Gson().fromJson(map1.toString(), JsonObject::class.java)
        var response_COP = repository.api.apiInterface.getCoorperativeProjectInfo(json1)

        var map2: HashMap<String, String> = HashMap<String, String>()
            map2.put("Flg", "CGD")
        var json2 = Gson().fromJson(map2.toString(), JsonObject::class.java)
        var response_CGD = repository.api.apiInterface.getCoorperativeGoodsInfo(json2)

        var map3: HashMap<String, String> = HashMap<String, String>()
            map3.put("Flg", "status")
        var json3 = Gson().fromJson(map3.toString(), JsonObject::class.java)
        var response_status = repository.api.apiInterface.getCoorperativeStatusInfo(json3)
        // All four clears run before any insert, so for a short time every one of these tables is
        // empty.
        repository.localStorage.appDB.getCoorperativeAssetDao().clearTable()
        repository.localStorage.appDB.getCoorperativeProjectDao().clearTable()
        repository.localStorage.appDB.getCoorperativeGoodsDao().clearTable()
        repository.localStorage.appDB.getCoorperativeStatusDao().clearTable()

        repository.localStorage.appDB.getCoorperativeAssetDao()
                .insertAll(response_CAT.data)
        repository.localStorage.appDB.getCoorperativeProjectDao()
                .insertAll(response_COP.data)
        repository.localStorage.appDB.getCoorperativeGoodsDao()
                .insertAll(response_CGD.data)
        repository.localStorage.appDB.getCoorperativeStatusDao()
                .insertAll(response_status.data)



    }


    /**
     * Same guard as the corg sync: a null data list returns early and the stored block rows stay.
     */
    suspend fun _getBlockList() {
        var map: HashMap<String, String> = HashMap<String, String>()
        map.put("Flg", "Block")
        var json = Gson().fromJson(map.toString(), JsonObject::class.java)
        var response = repository.api.apiInterface.getCoorperativeBlocktnfo(json)
        val data = response.data ?: return
        repository.localStorage.appDB.getCoorperativeBlockDeo().clearTable()
        repository.localStorage.appDB.getCoorperativeBlockDeo()
            .insertAll(data)
    }

    /**
     * Local reads only; nothing here calls the network, so these lists stay empty until the
     * matching sync has run.
     */
    fun getCoorperativeSocietynfoList(): LiveData<List<CoorperativeSocietynfo>> {
        return repository.localStorage.appDB.getCoorperativeSocietMasterDao().getAll()
    }


 fun getCoorperativePremisesList(): LiveData<List<CoorperativePermisesynfo>> {
        return repository.localStorage.appDB.getCoorperativePermisesDeo().getAll()
    }
    /**
     * Precondition: a stored user with a non-null dist_cd, because both !! operators throw
     * NullPointerException otherwise.
     */
    fun getCoorperativeCorgynfoList(
        blockID: String,
        socityID: String
    ): LiveData<List<CoorperativeCorgynfo>> {
        // Arguments go in the order district, block, society.
        return repository.localStorage.appDB.getCoorperativeCorgDao()
            .getCoorperativeCorgynfoDistAndBlockBy(
                repository.localStorage.appPreference.getUserInfo()!!.dist_cd!!,
                blockID,
                socityID
            )
    }
    /**
     * This overload has no block filter and passes society first, then district; it has the same
     * stored-user precondition as the one above.
     */
    fun getCoorperativeCorgynfoList(socityID: String): LiveData<List<CoorperativeCorgynfo>> =
        repository.localStorage.appDB.getCoorperativeCorgDao()
            .getCoorperativeCorgynfo(socityID, repository.localStorage.appPreference.getUserInfo()!!.dist_cd!!)
    /**
     * Filters blocks by the stored user's district, so a sync that loads blocks for several
     * districts still shows only this user's district.
     */
    fun getCoorperativeBlockList(): LiveData<List<CoorperativeBlockInfo>> {
        return repository.localStorage.appDB.getCoorperativeBlockDeo().getCoorperativeBlockInfoByDist(
            repository.localStorage.appPreference.getUserInfo()!!.dist_cd!!
        )
    }
    fun getCoorperativeAssetnfoList(): LiveData<List<CoorperativeAssetnfo>> {
        return repository.localStorage.appDB.getCoorperativeAssetDao().getAll()
    }
    fun getCoorperativeProjectInfoList(): LiveData<List<CoorperativeProjectInfo>> {
        return repository.localStorage.appDB.getCoorperativeProjectDao().getAll()
    }
    fun getCoorperativeGoodsInfoList(): LiveData<List<CoorperativeGoodsInfo>> {
        return repository.localStorage.appDB.getCoorperativeGoodsDao().getAll()
    }
    /**
     * Runs the same DAO query as getCoorperativeGoodsInfoList.
     */
    fun _getLocalGoodsList(): LiveData<List<CoorperativeGoodsInfo>> {
        return repository.localStorage.appDB.getCoorperativeGoodsDao().getAll()
    }
    fun getCoorperativeStatusInfoList(): LiveData<List<CoorperativeStatusInfo>> {
        return repository.localStorage.appDB.getCoorperativeStatusDao().getAll()
    }
    /**
     * Passes the Response through without checking it, so the caller must inspect its status and
     * data.
     */
    suspend fun _addCooperativeSurvey(param : JsonObject): Response<Any> {
        var user = repository.api.apiInterface.addCooperativeSurvey(param)
        return user
    }
    /**
     * Takes a plain HashMap instead of a JsonObject, and hands it to the API unchanged.
     */
    suspend fun getCoorperativeHistory(param : HashMap<String,String>): Response<List<CoorperativeHistroyListnfo>> {
        var user = repository.api.apiInterface.getCoorperativeHistroyListnfo(param)
        return user
    }
    /**
     * Same parameters as getCoorperativeHistory, but the call returns CoptHistoryListInfo rows.
     */
    suspend fun getCoorperativeHistoryNew(param : HashMap<String,String>): Response<List<CoptHistoryListInfo>> {
        var user = repository.api.apiInterface.getCoorperativeHistroyListnfoNew(param)
        return user
    }

    /**
     * The draft building row stays local; getDataForTable later reads it back by survey id.
     */
    suspend fun saveSurveyDetailsInLocal(surveyInfo: CoorperativeBuildingInfo) {
        repository.localStorage.appDB.getCoorperativeBuildingDeo().insertUser(surveyInfo)
    }
    /**
     * Building rows are deleted through a DAO method keyed by an Int areaId, not by passing an
     * entity as the other sections do.
     */
    suspend fun _deleteBuildingInfoInLocal(areaId: Int)  {
         repository.localStorage.appDB.getCoorperativeBuildingDeo().deleteBuildingDetail(areaId)
    }
    suspend fun saveColdStorageDetailInLocal(surveyInfo: CoorperativeColdStorageInfo) {
        repository.localStorage.appDB.getCoorperativeColdStorageDeo().insertUser(surveyInfo)
    }
    suspend fun saveCSCDetailInLocal(surveyInfo: CoorperativeCSCInfo) {
        repository.localStorage.appDB.getCoorperativeCSCDeo().insertUser(surveyInfo)
    }
    suspend fun saveDharmkataDetailInLocal(surveyInfo: CoorperativeDharmkataInfo) {
        repository.localStorage.appDB.getCoorperativeDharmkataDeo().insertUser(surveyInfo)
    }
    suspend fun saveOfficeDetailInLocal(surveyInfo: CoorperativeOfficeInfo) {
        repository.localStorage.appDB.getCoorperativeAddOfficeDeo().insertUser(surveyInfo)
    }

    suspend fun saveOPenLandDetailInLocal(surveyInfo: CoorperativeOpenLandInfo) {
        repository.localStorage.appDB.getCoorperativeOpenLandDeo().insertUser(surveyInfo)
    }
    suspend fun saveSHOPPDSDetailInLocal(surveyInfo: CoorperativeShopPDSInfo) {
        repository.localStorage.appDB.getCoorperativeShoPDSDeo().insertUser(surveyInfo)
    }

    /** Each survey table's long press deletes its own row by id (Room deletes by the primary key). */
    suspend fun deleteColdStorageInfoInLocal(id: Int) = repository.localStorage.appDB.getCoorperativeColdStorageDeo().delete(CoorperativeColdStorageInfo().also { it.id = id })
    /**
     * Each delete builds a blank entity with the no-argument constructor and sets only id, so
     * every one of these entity classes needs a no-argument constructor.
     */
    suspend fun deleteCSCInfoInLocal(id: Int) = repository.localStorage.appDB.getCoorperativeCSCDeo().delete(CoorperativeCSCInfo().also { it.id = id })
    suspend fun deleteDharmkataInfoInLocal(id: Int) = repository.localStorage.appDB.getCoorperativeDharmkataDeo().delete(CoorperativeDharmkataInfo().also { it.id = id })
    suspend fun deleteOfficeInfoInLocal(id: Int) = repository.localStorage.appDB.getCoorperativeAddOfficeDeo().delete(CoorperativeOfficeInfo().also { it.id = id })
    suspend fun deleteOpenLandInfoInLocal(id: Int) = repository.localStorage.appDB.getCoorperativeOpenLandDeo().delete(CoorperativeOpenLandInfo().also { it.id = id })
    suspend fun deleteShopPDSInfoInLocal(id: Int) = repository.localStorage.appDB.getCoorperativeShoPDSDeo().delete(CoorperativeShopPDSInfo().also { it.id = id })


    /**
     * Observers are updated as rows are inserted or deleted for this surveyID.
     */
    fun _getLocalBuildingList(surveyID: String): LiveData<List<CoorperativeBuildingInfo>>{
        return repository.localStorage.appDB.getCoorperativeBuildingDeo().getDataForTable(surveyID)
    }
    fun _getLocalColdStorageList(surveyID: String): LiveData<List<CoorperativeColdStorageInfo>>{
        return repository.localStorage.appDB.getCoorperativeColdStorageDeo().getDataForTable(surveyID)
    }

    fun _getLocalCSCStorageList(surveyID: String): LiveData<List<CoorperativeCSCInfo>>{
        return repository.localStorage.appDB.getCoorperativeCSCDeo().getDataForTable(surveyID)
    }
    fun _getLocalDharmkataStorageList(surveyID: String): LiveData<List<CoorperativeDharmkataInfo>>{
        return repository.localStorage.appDB.getCoorperativeDharmkataDeo().getDataForTable(surveyID)
    }

    fun _getLocalOfficeStorageList(surveyID: String): LiveData<List<CoorperativeOfficeInfo>>{
        return repository.localStorage.appDB.getCoorperativeAddOfficeDeo().getDataForTable(surveyID)
    }
    fun _getLocalOPenLandStorageList(surveyID: String): LiveData<List<CoorperativeOpenLandInfo>>{
        return repository.localStorage.appDB.getCoorperativeOpenLandDeo().getDataForTable(surveyID)
    }

    fun _getLocalShopPDSStorageList(surveyID: String): LiveData<List<CoorperativeShopPDSInfo>>{
        return repository.localStorage.appDB.getCoorperativeShoPDSDeo().getDataForTable(surveyID)
    }

    /**
     * A second upload endpoint with the same shape as _addCooperativeSurvey; its Response also
     * comes back unchecked.
     */
    suspend fun _addCooperativeSurveyNew(param : JsonObject): Response<Any> {
        var user = repository.api.apiInterface.addCooperativeSurveyNew(param)
        return user
    }

}
