/*
 * Moves survey data between the server API and the on-device database, both reached through one
 * Repository. Lookup lists such as sub-departments, asset owners, asset types, types, construction
 * statuses, structures, registrars and agencies are fetched with parameters from the stored user
 * profile, then written over the matching local table. The screens read them back as LiveData, and
 * department and sub-department rules pick which query runs. Survey records become org.json
 * objects, are converted to Gson JsonObject trees and are posted, with photo and video files
 * base64-encoded on the way. The local getters read the tables that these fetches fill.
 */
package com.app.view.authentication.activity

import android.util.Log
import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.data.repository.local.db.entity.AssetOwnerInfo
import com.app.data.repository.local.db.entity.AssetStatusInfo
import com.app.data.repository.local.db.entity.AssetTypeInfo
import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo
import com.app.data.repository.local.db.entity.DistrictRegistrarInfo
import com.app.data.repository.local.db.entity.MTypeInfo
import com.app.data.repository.local.db.entity.RegistrarInfo
import com.app.data.repository.local.db.entity.StreetSurveyInfo
import com.app.data.repository.local.db.entity.StructureInfo
import com.app.data.repository.local.db.entity.SubDepartmentInfo
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.extension.then
import com.app.libraries.imagepicker.MediaUtil
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no data of its own, so the repository's api and localStorage decide where every call reads
 * from or writes to.
 */
class SurveyDataSource(val repository: Repository) {

    companion object : SingletonHolder<SurveyDataSource, Repository>(::SurveyDataSource)

    /**
     * Sub-department ids in this array make _getLocalAssetTypeList and _getLocalMTypeList skip
     * owner and activity-type filtering and return the full tables. The ids are compared after
     * toInt, so the incoming string must be a plain integer.
     */
    val excludedSubDept = intArrayOf(1365, 1561, 1451, 14312, 1991, 1441)

    suspend fun _getSubDepartment() {
        val params = HashMap<String, String>()
        /**
         * The !! throws NullPointerException when no profile or department id is stored, before
         * any request is made.
         */
        params["depid"] = repository.localStorage.appPreference.userInfo?.departmentId!!

        val response = repository.api.apiInterface.getSubDepartment(params)
        /**
         * A null response or null data throws here, unlike in _getTypes, so the save below never
         * runs and the previous sub-department rows stay in place.
         */
        val list: MutableList<SubDepartmentInfo> = response?.data!!

        saveSubDepartmentInLocal(list)
    }

    suspend fun _getAssetOwner() {
        val params = HashMap<String, String>()
        // This call sends the key "dep_id", while the sub-department and asset-type calls send
        // "depid".
        params["dep_id"] = repository.localStorage.appPreference.userInfo?.departmentId!!

        val response = repository.api.apiInterface.getAssetOwner(params)
        val list: MutableList<AssetOwnerInfo> = response?.data!!

        saveAssetOwnerInLocal(list)
    }

    suspend fun _getAssetTypes() {
        val params = HashMap<String, String>()
        params["depid"] = repository.localStorage.appPreference.userInfo?.departmentId!!
        // Asset types are narrowed by department, sub-department and district from the profile,
        // and any of the three being null throws before the call.
        params["subdepid"] = repository.localStorage.appPreference.userInfo?.sub_dep_id!!
        params["dist_cd"] = repository.localStorage.appPreference.userInfo?.dist_cd!!
        Log.d("paramsqqq", "" + params)

        val response = repository.api.apiInterface.getAssetTypes(params)
        val list: MutableList<AssetTypeInfo> = response?.data!!

        saveAssetTypesInLocal(list)
    }

    suspend fun _getTypes() {
        val params = HashMap<String, String>()
        params["dep_id"] = repository.localStorage.appPreference.userInfo?.departmentId!!

        val response = repository.api.apiInterface.getTypes(params)
        // A null response leaves the type table as it was instead of throwing, unlike the other
        // fetches.
        if (response != null) {
            val list: MutableList<MTypeInfo> = response.data

            saveTypesInLocal(list)
        }
    }

    suspend fun _getConstructionStatus() {
        // No user parameters are sent, so every user receives the same status list.
        val response = repository.api.apiInterface.getConstructionStatus()
        val list: MutableList<AssetStatusInfo> = response?.data!!

        saveConstructionStatusInLocal(list)
    }

    suspend fun _submitSurveyOnServer(surveyInfo: SurveyInfo): Response<String> {
        // org.json removes a key whose value is put as null, so a missing email or optional survey
        // fields are left out of the posted body rather than sent as null.
        val params = JSONObject()
        params.put("dep_id", repository.localStorage.appPreference.userInfo?.departmentId)
        params.put("sub_dep_id", surveyInfo.subDepartmentId)
        params.put("sub_dep_oth", surveyInfo.subDepartmentOther)
        params.put("asset_owner", surveyInfo.assetOwnerId)
        params.put("asset_type", surveyInfo.assetTypeId)
        params.put("asset_type_oth", surveyInfo.assetTypeOther)
        params.put("asset_sc_pr_type", surveyInfo.typeId)
        params.put("asset_sc_pr_oth", surveyInfo.typeOther)
        params.put("asset_pr_name", surveyInfo.projectName)
        params.put("comp_sch", surveyInfo.component)
        params.put("cons_sta", surveyInfo.constructionStatusId)
        params.put("cons_sta_cs", surveyInfo.constructionStatusOther)
        params.put("remark", surveyInfo.remark)
        // The empty-path check is passed to then. A null result falls through the elvis to
        // MediaUtil.toBase64String, which places the whole file at filePath inside the body, so
        // large photos enlarge the request.
        params.put("base64String", then(surveyInfo.filePath == "", "") ?: MediaUtil.toBase64String(surveyInfo.filePath))
        params.put("userid", repository.localStorage.appPreference.userInfo?.email)
        params.put("surveyid", surveyInfo.surveyId)
        params.put("latl", surveyInfo.latitude)
        params.put("longl", surveyInfo.longitude)
        // Every submission from this method sends status "1".
        params.put("status", "1")
        params.put("asset_dev_year", surveyInfo.assetYear)
        // The video follows the same empty-path rule as the photo, so one survey can carry two
        // encoded files.
        params.put("asset_vd_base64", then(surveyInfo.videoPath == "", "") ?: MediaUtil.toBase64String(surveyInfo.videoPath))
        params.put("traverse_path", surveyInfo.traversePath)
        params.put("survey_date", surveyInfo.surveyDate)

        params.put("building_height", surveyInfo.building_height)
        params.put("sid", surveyInfo.sid)
        params.put("structure_other", surveyInfo.structure_other)
        params.put("authority_id", surveyInfo.authority_id)
        params.put("authority", surveyInfo.authority)

        // The API interface takes a Gson JsonObject, so the org.json object is written to text and
        // parsed back, and numbers and strings keep their JSON types through the round trip.
        val jsonObject: JsonObject = Gson().fromJson(
            params.toString(),
            JsonObject::class.java
        )

        return repository.api.apiInterface.submitSurvey(jsonObject)
    }

    suspend fun _updateSurveyOnServer(surveyInfo: SurveyInfo): Response<String> {
        val params = JSONObject()
        // An update uses a different key set from a submit. The survey id goes as asset_id, the
        // email as surveyor_id, and the coordinates under "latitute" and "longitute". Only
        // location, remark, status and media are sent.
        params.put("asset_id", surveyInfo.surveyId)
        params.put("surveyor_id", repository.localStorage.appPreference.userInfo?.email)
        params.put("latitute", surveyInfo.latitude)
        params.put("longitute", surveyInfo.longitude)
        params.put("remark", surveyInfo.remark)
        params.put("cons_sta", surveyInfo.constructionStatusId)
        params.put("base64String", then(surveyInfo.filePath == "", "") ?: MediaUtil.toBase64String(surveyInfo.filePath))
        params.put("asset_vd_base64", then(surveyInfo.videoPath == "", "") ?: MediaUtil.toBase64String(surveyInfo.videoPath))
        params.put("cons_sta_cs", surveyInfo.constructionStatusOther)

        val jsonObject: JsonObject = Gson().fromJson(
            params.toString(),
            JsonObject::class.java
        )

        return repository.api.apiInterface.updateSurvey(jsonObject)
    }

    suspend fun _getSurveyList() : Response<List<SurveyInfo>> {
        val params = JSONObject()
        // The list is requested by user email and department, and a null for either removes that
        // key from the body.
        params.put("userid", repository.localStorage.appPreference.userInfo?.email)
        params.put("dep_id", repository.localStorage.appPreference.userInfo?.departmentId)

        val jsonObject: JsonObject = Gson().fromJson(
            params.toString(),
            JsonObject::class.java
        )

        return repository.api.apiInterface.surveyList(jsonObject)
    }

    fun _getLocalSubDepartmentList(departmentId: String): LiveData<List<SubDepartmentInfo>> {
        return repository.localStorage.appDB.subDepartmentDao.getAll(departmentId)
    }

    fun _getLocalAssetOwnerList(subdepartmentId: String): LiveData<List<AssetOwnerInfo>> {
        // String?.equals returns false for a null department, so a missing profile takes the
        // unfiltered branch. Only department "128" filters owners by subdepartmentId, and every
        // other department gets the whole owner table.
        if (repository.localStorage.appPreference.userInfo?.departmentId.equals("128")) {
            return repository.localStorage.appDB.assetOwnerDao.getSubDeptAssetOwner(subdepartmentId)
        }

        return repository.localStorage.appDB.assetOwnerDao.getAll()
    }

    fun _getLocalAssetTypeList(subdepartmentId: String, ownerId: String): LiveData<List<AssetTypeInfo>> {

        // Departments 128 and 142 see every asset type
        if (repository.localStorage.appPreference.userInfo?.departmentId.equals("128") ||
            repository.localStorage.appPreference.userInfo?.departmentId.equals("142")) {
            return repository.localStorage.appDB.assetTypeDao.getAll()

        } else if (subdepartmentId != "" &&
            excludedSubDept.contains(subdepartmentId.toInt())) {

            // This branch is reached only by other departments. An empty subdepartmentId skips
            // toInt, so "" never throws, but a non-numeric id does. Example: "1441" is in
            // excludedSubDept and gets all types, while "1000" with ownerId "7" falls to
            // getAllForSelection("7").
            return repository.localStorage.appDB.assetTypeDao.getAll()

        } else {

            // The default path filters asset types by the chosen owner.
            return repository.localStorage.appDB.assetTypeDao.getAllForSelection(ownerId)
        }
    }

    fun _getLocalMTypeList(subdepartmentId: String, ownerId: String,activityTypeId:String): LiveData<List<MTypeInfo>> {
        // Department "128" gets types by sub-department alone, excluded sub-departments get every
        // type, and everyone else gets the types for activityTypeId.
        if (repository.localStorage.appPreference.userInfo?.departmentId.equals("128")) {
            return repository.localStorage.appDB.typeDao.getMTypeForPreSubDepartment(subdepartmentId)
        } else if (subdepartmentId != "" &&
            excludedSubDept.contains(subdepartmentId.toInt())) {

            return repository.localStorage.appDB.typeDao.getAll()

        } else {
            Log.d("activityTypeId",""+activityTypeId)
            return repository.localStorage.appDB.typeDao.getMTypeForTypeID(activityTypeId)
        }
    }

    fun _getLocalConstructionStatusList(): LiveData<List<AssetStatusInfo>> {
        return repository.localStorage.appDB.assetStatusDao.getAll()
    }

    /**
     * Counts surveys stored through saveSurveyDetailsInLocal.
     */
    fun _getLocalCacheSurveyCount() : LiveData<Int> {
        return repository.localStorage.appDB.surveyDao.getCount()
    }

    /**
     * Each save helper clears its table and then inserts, so the table ends up holding exactly the
     * latest server list. Every caller fetches before saving, so a failed request leaves the old
     * rows.
     */
    private suspend fun saveAssetOwnerInLocal(list: MutableList<AssetOwnerInfo>) {
        repository.localStorage.appDB.assetOwnerDao.clearTable()
        repository.localStorage.appDB.assetOwnerDao.insertAll(list)
    }

    private suspend fun saveConstructionStatusInLocal(list: MutableList<AssetStatusInfo>) {
        repository.localStorage.appDB.assetStatusDao.clearTable()
        repository.localStorage.appDB.assetStatusDao.insertAll(list)
    }

    private suspend fun saveAssetTypesInLocal(list: MutableList<AssetTypeInfo>) {
        repository.localStorage.appDB.assetTypeDao.clearTable()
        repository.localStorage.appDB.assetTypeDao.insertAll(list)
    }

    private suspend fun saveTypesInLocal(list: MutableList<MTypeInfo>) {
        repository.localStorage.appDB.typeDao.clearTable()
        repository.localStorage.appDB.typeDao.insertAll(list)
    }

    private suspend fun saveSubDepartmentInLocal(list: MutableList<SubDepartmentInfo>) {
        repository.localStorage.appDB.subDepartmentDao.clearTable()
        repository.localStorage.appDB.subDepartmentDao.insertAll(list)
    }

    suspend fun saveSurveyDetailsInLocal(surveyInfo: SurveyInfo) {
        repository.localStorage.appDB.surveyDao.insertUser(surveyInfo)
    }

    fun _getLocalRegistrarList() : LiveData<List<RegistrarInfo>> {
        return repository.localStorage.appDB.registrarInfoDao.getAll()
    }

    fun _getLocalWorkList() : LiveData<List<WorkInfo>> {
        return repository.localStorage.appDB.workDeo.getAll()
    }

    suspend fun _clearLocalCache() {
        repository.localStorage.clearCache()
    }

    suspend fun _saveDistrictAndRegistrar() {
        val response = repository.api.apiInterface.getDistrictAndRegistrar()
        // A null response or null data throws before the table is touched.
        val districtRegistrarInfo: DistrictRegistrarInfo = response?.data!!

        // Reading index 0 throws on an empty registrar array before clearTable runs, so an empty
        // result leaves the old registrars in place.
        Log.d("registrarInfoArray","" + districtRegistrarInfo.registrarInfoArray[0].reg_code)
        repository.localStorage.appDB.registrarInfoDao.clearTable()
        repository.localStorage.appDB.registrarInfoDao.insertAll(districtRegistrarInfo.registrarInfoArray)
    }

    suspend fun _saveAgencyListInLocal(){

        // "C" and "R" agency lists are fetched separately and tagged by mst_code
        val paramsC = JSONObject()
        // The !! throws when no registrar is selected, before either request is made.
        Log.d("reg_code",""+repository.localStorage.appPreference.selectedAdhaarRegistrar!!)
        paramsC.put("reg_code", repository.localStorage.appPreference.selectedAdhaarRegistrar)
        paramsC.put("dist_cd", repository.localStorage.appPreference.userInfo?.dist_cd)
        paramsC.put("flg", "C")

        val paramsR = JSONObject()
        Log.d("reg_code",""+repository.localStorage.appPreference.selectedAdhaarRegistrar!!)
        paramsR.put("reg_code", repository.localStorage.appPreference.selectedAdhaarRegistrar)
        paramsR.put("dist_cd", repository.localStorage.appPreference.userInfo?.dist_cd)
        paramsR.put("flg", "R")

        val response = repository.api.apiInterface.getAgencyList(
            Gson().fromJson(
                paramsC.toString(),
                JsonObject::class.java
            )
        )


        // Both requests finish before the table is cleared, so a failure in the second call leaves
        // the old agency rows intact.
        val agencyFromServer: MutableList<AgencyDetailInfo> = response.data
        agencyFromServer.forEach {
            // Rows from the "C" request get mst_code "C" and those from the "R" request get "R",
            // so both lists share one table and can still be told apart.
            it.mst_code = "C"
        }
        val response1 = repository.api.apiInterface.getAgencyList(
            Gson().fromJson(
                paramsR.toString(),
                JsonObject::class.java
            )
        )

        val agencyFromServer1: MutableList<AgencyDetailInfo> = response1.data
        agencyFromServer1.forEach {
            it.mst_code = "R"
        }

        repository.localStorage.appDB.agencyDetailsDao.clearTable()
        repository.localStorage.appDB.agencyDetailsDao.insertAll(agencyFromServer)
        // The table now holds the C rows followed by the R rows, and _getAgencyListFromLocal
        // passes its status to the DAO query that selects among them.
        repository.localStorage.appDB.agencyDetailsDao.insertAll(agencyFromServer1)
    }

    suspend fun _clearAgencyListInLocal(){
        repository.localStorage.appDB.agencyDetailsDao.clearTable()
    }

    fun _getAgencyListFromLocal(status:String):LiveData< List<AgencyDetailInfo>>{
        return repository.localStorage.appDB.agencyDetailsDao.getCirculerAndRandonAll(status)
    }

    suspend fun _getStructure() {
        val response = repository.api.apiInterface.getStructure()
        // Same pattern as the other lookups: a null response throws before the structure table is
        // replaced.
        val list: MutableList<StructureInfo> = response?.data!!

        saveStructureInLocal(list)
    }
    private suspend fun saveStructureInLocal(list: MutableList<StructureInfo>) {
        repository.localStorage.appDB.structureDao.clearTable()
        repository.localStorage.appDB.structureDao.insertAll(list)
    }
    fun _getLocalStructureList():LiveData<List<StructureInfo>>{
        return repository.localStorage.appDB.structureDao.getAll()
    }

    suspend fun _submitCSCMPonlineSurveyOnServer(cscmpOnlineSurveyDataInfo: CSCMPOnlineSurveyDataInfo): Response<String>{
        // The only part of the argument used is base64img1, which goes to the DAO query. The rows
        // that query returns, not the argument itself, are what get submitted, whether many or
        // none.
        val mSurveyList: List<CSCMPOnlineSurveyDataInfo> =
            repository.localStorage.appDB.cscmpOnlineDao.getSurveyForSubmit(cscmpOnlineSurveyDataInfo.base64img1)


        // The TypeToken gives Gson the list's element type. The JSON text is then parsed into a
        // JSONArray and wrapped under "obj", giving a body like {"obj":[{...},{...}]}, or
        // {"obj":[]} when the query finds nothing.
        val leagueListString = Gson().toJson(
            mSurveyList,
            object : TypeToken<ArrayList<CSCMPOnlineSurveyDataInfo>>() {}.type
        )

        val jArr = JSONArray(leagueListString)
        val mainObj = JSONObject()
        mainObj.put("obj",jArr)

        Log.d("surveyListaa","" + mainObj)
        val jsonObject: JsonObject = Gson().fromJson(
            mainObj.toString(),
            JsonObject::class.java
        )

        return repository.api.apiInterface.submitCSCMpOnlineSurvey(jsonObject)
    }
    // street furniture service layer
    fun _getLocalCacheStreetSurveyCount() : LiveData<Int> {
        // Counts the street survey rows whose status is 0.
        return repository.localStorage.appDB.streetSurveyDao.getCount(0)
    }
    suspend fun _getLocalStreetSurveyDataList(status:Int): List<StreetSurveyInfo> {
        // Returns the rows for the given status as a suspend call rather than as LiveData.
        return repository.localStorage.appDB.streetSurveyDao.getAllSurvey(status)
    }
    suspend fun _submitStreetSurveySurveyOnServer(surveyInfo: StreetSurveyInfo): Response<String> {
        val params = JSONObject()
        params.put("street_furniture_id", surveyInfo.street_furniture_id)
        params.put("latitute", surveyInfo.latitute)
        params.put("longitute", surveyInfo.longitute)
        params.put("building_height", surveyInfo.building_height)
        params.put("authority_id", surveyInfo.authority_id)
        params.put("authority", surveyInfo.authority)
        // A missing email throws here, unlike in _submitSurveyOnServer and _updateSurveyOnServer,
        // where it is dropped from the body.
        params.put("userid",repository.localStorage.appPreference.userInfo?.email!!)
        params.put("street_furniture_name", surveyInfo.street_furniture_name)
        params.put("structure_other", surveyInfo.structure_other)
        params.put("class_id", surveyInfo.class_id)
        params.put("sub_class_id", surveyInfo.sub_class_id)

        params.put("sid", surveyInfo.sid)
        params.put("surveyid", surveyInfo.survey_id)
        // image1 is sent as stored on the record, and no file encoding happens here, unlike the
        // photo and video in _submitSurveyOnServer.
        params.put("image1", surveyInfo.image1)
        params.put("surveyffrom", surveyInfo.surveyffrom)

        val jsonObject: JsonObject = Gson().fromJson(
            params.toString(),
            JsonObject::class.java
        )

        // Posts through streetApiInterface, whereas every other network call in this class uses
        // apiInterface.
        return repository.api.streetApiInterface.submitStreetSurvey(jsonObject)

    }
}
