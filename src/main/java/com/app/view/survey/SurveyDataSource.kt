/*
 * Moves survey data between the remote API and the local database that the repository holds. Fetch
 * methods read the logged-in user's ids from app preferences and call the API. They hand the
 * returned list to a private save helper that empties the matching table before inserting, so each
 * table mirrors the last successful response. Submit methods build an org.json object from a
 * survey record and from preferences, convert it to a Gson JsonObject and return the server's
 * Response unchanged. Local read methods return LiveData queries and pick the DAO query from the
 * user's role, department and sub-department.
 */
package com.app.view.survey

import android.util.Log
import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.data.repository.local.db.entity.AssetOwnerInfo
import com.app.data.repository.local.db.entity.AssetStatusInfo
import com.app.data.repository.local.db.entity.AssetTypeInfo
import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo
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
 * Keeps no state besides the repository and the fixed sub-department list. Every call reaches
 * preferences, database and API through repository each time, so no method depends on another
 * having run first.
 */
class SurveyDataSource(val repository: Repository) {

    // Sub-departments that always get the full asset type / type lists
    val excludedSubDept = intArrayOf(1365, 1561, 1451, 14312, 1991, 1441)

    suspend fun _getSubDepartment() {
        val params = HashMap<String, String>()
        // The !! throws NullPointerException when no user or department id is stored, and it does
        // so before any request is made. The other fetch methods follow the same rule for each
        // field they read.
        params["depid"] = repository.localStorage.getAppPreference().userInfo?.departmentId!!
        val response = repository.getApi().apiInterface.getSubDepartment(params)
        // A null data field throws here, before clearTable runs, so the rows already in the table
        // stay as they were.
        saveSubDepartmentInLocal(response.data!!)
    }

    suspend fun _getAssetOwner() {
        val params = HashMap<String, String>()
        params["dep_id"] = repository.localStorage.getAppPreference().userInfo?.departmentId!!
        // Asset owners are requested per department and per user role, so both must be stored.
        params["ausid"] = repository.localStorage.getAppPreference().userInfo?.user_roll!!
        val response = repository.getApi().apiInterface.getAssetOwner(params)
        saveAssetOwnerInLocal(response.data!!)
    }

    suspend fun _getAssetTypes() {
        val params = HashMap<String, String>()
        params["depid"] = repository.localStorage.getAppPreference().userInfo?.departmentId!!
        // Asset types need all four user fields: department, sub-department, district and role.
        // Any one of them missing throws before the call.
        params["subdepid"] = repository.localStorage.getAppPreference().userInfo?.sub_dep_id!!
        params["dist_cd"] = repository.localStorage.getAppPreference().userInfo?.dist_cd!!
        params["ausid"] = repository.localStorage.getAppPreference().userInfo?.user_roll!!
        Log.d("paramsqqq", params.toString() + "")
        val response = repository.getApi().apiInterface.getAssetTypes(params)
        saveAssetTypesInLocal(response.data!!)
    }

    suspend fun _getTypes() {
        val params = HashMap<String, String>()
        params["dep_id"] = repository.localStorage.getAppPreference().userInfo?.departmentId!!
        params["ausid"] = repository.localStorage.getAppPreference().userInfo?.user_roll!!
        val response = repository.getApi().apiInterface.getTypes(params)
        saveTypesInLocal(response.data!!)
    }

    suspend fun _getConstructionStatus() {
        // This request takes no parameters, so the status list does not depend on the logged-in
        // user.
        val response = repository.getApi().apiInterface.getConstructionStatus()
        saveConstructionStatusInLocal(response.data!!)
    }

    suspend fun _submitSurveyOnServer(surveyInfo: SurveyInfo): Response<String> {
        val params = JSONObject()
        // Android's JSONObject.put with a null value removes the key. A missing department id, or
        // any null survey field below, is therefore left out of the request body rather than sent
        // as null.
        params.put("dep_id", repository.localStorage.getAppPreference().userInfo?.departmentId)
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
        // The elvis operator falls back to reading and base64-encoding the image file whenever the
        // then expression yields null. The file content then travels inline in the JSON body.
        params.put("base64String", (surveyInfo.filePath == "").then("") ?: MediaUtil.toBase64String(surveyInfo.filePath))
        params.put("userid", repository.localStorage.getAppPreference().userInfo?.email)
        params.put("surveyid", surveyInfo.surveyId)
        params.put("latl", surveyInfo.latitude)
        params.put("longl", surveyInfo.longitude)
        // Every new submission is sent with status "1", whatever the record holds.
        params.put("status", "1")
        params.put("asset_dev_year", surveyInfo.assetYear)
        // The video goes through the same fallback as the image, so a large clip makes the request
        // body grow by its base64 size.
        params.put("asset_vd_base64", (surveyInfo.videoPath == "").then("") ?: MediaUtil.toBase64String(surveyInfo.videoPath))
        params.put("traverse_path", surveyInfo.traversePath)
        params.put("survey_date", surveyInfo.surveyDate)
        params.put("building_height", surveyInfo.building_height)
        params.put("sid", surveyInfo.sid)
        params.put("structure_other", surveyInfo.structure_other)
        params.put("authority_id", surveyInfo.authority_id)
        params.put("authority", surveyInfo.authority)
        params.put("assetid", surveyInfo.assetid)

        // The org.json text is parsed again by Gson because the API methods take a Gson JsonObject
        // rather than an org.json object.
        val jsonParams = Gson().fromJson(params.toString(), JsonObject::class.java)
        return repository.getApi().apiInterface.submitSurvey(jsonParams)
    }

    suspend fun _updateSurveyOnServer(surveyInfo: SurveyInfo): Response<String> {

        val params = JSONObject()
        // The local surveyId is sent as asset_id here, while a first submission sends it as
        // surveyid. An update resends only the surveyor, location, remark, construction status and
        // media.
        params.put("asset_id", surveyInfo.surveyId)
        params.put("surveyor_id", repository.localStorage.getAppPreference().userInfo?.email)
        params.put("latitute", surveyInfo.latitude)
        params.put("longitute", surveyInfo.longitude)
        params.put("remark", surveyInfo.remark)
        params.put("cons_sta", surveyInfo.constructionStatusId)
        params.put("base64String", (surveyInfo.filePath == "").then("") ?: MediaUtil.toBase64String(surveyInfo.filePath))
        params.put("asset_vd_base64", (surveyInfo.videoPath == "").then("") ?: MediaUtil.toBase64String(surveyInfo.videoPath))
        params.put("cons_sta_cs", surveyInfo.constructionStatusOther)
        val jsonParams = Gson().fromJson(params.toString(), JsonObject::class.java)
        return repository.getApi().apiInterface.updateSurvey(jsonParams)
    }

    suspend fun _getSurveyList(): Response<List<SurveyInfo>> {
        val params = JSONObject()
        // If the email or department id is null, that key is dropped from the body rather than
        // sent as null.
        params.put("userid", repository.localStorage.getAppPreference().userInfo?.email)
        params.put("dep_id", repository.localStorage.getAppPreference().userInfo?.departmentId)
        val jsonParams = Gson().fromJson(params.toString(), JsonObject::class.java)
        return repository.getApi().apiInterface.surveyList(jsonParams)
    }

    fun _getLocalSubDepartmentList(departmentId: String): LiveData<List<SubDepartmentInfo>> {
        return repository.localStorage.getAppDB().getSubDepartmentDao()
                .getAll(departmentId)
    }

    fun _getLocalAssetOwnerList(subdepartmentId: String): LiveData<List<AssetOwnerInfo>> {
        // Department "128" narrows the owners to the given sub-department. Every other department,
        // including a null department id, gets the full owner list.
        if ("128" == repository.localStorage.getAppPreference().userInfo?.departmentId) {
            return repository.localStorage.getAppDB().getAssetOwnerDao()
                    .getSubDeptAssetOwner(subdepartmentId)
        }
        return repository.localStorage.getAppDB().getAssetOwnerDao()
                .getAll()
    }

    fun _getLocalAssetTypeList(subdepartmentId: String, ownerId: String): LiveData<List<AssetTypeInfo>> {
        // Trace of the branches: role "113" or "0" gets getAll whatever the department. For other
        // roles, department "128" or "142" also gets getAll. For any other department,
        // sub-department "1451" (listed in excludedSubDept) gets getAll, while "77" gets
        // getAllForSelection(ownerId). A null role makes both equals checks false and falls
        // through to the department checks.
        return if (repository.localStorage.getAppPreference().userInfo?.user_roll.equals("113") || repository.localStorage.getAppPreference().userInfo?.user_roll.equals("0")) {
            repository.localStorage.getAppDB().getAssetTypeDao()
                    .getAll()
        } else {
            if (repository.localStorage.getAppPreference().userInfo?.departmentId == "128") {
                repository.localStorage.getAppDB().getAssetTypeDao()
                        .getAll()
            } else if (repository.localStorage.getAppPreference().userInfo?.departmentId == "142") {
                repository.localStorage.getAppDB().getAssetTypeDao()
                        .getAll()
            } else {

                // An empty sub-department skips toInt and goes straight to the owner-filtered
                // query. A non-numeric, non-empty id throws NumberFormatException.
                if (subdepartmentId != "" && excludedSubDept.contains(subdepartmentId.toInt())) {

                    repository.localStorage.getAppDB().getAssetTypeDao()
                            .getAll()

                } else {
                    repository.localStorage.getAppDB().getAssetTypeDao()
                            .getAllForSelection(ownerId)
                }

            }


        }
    }

    fun _getLocalMTypeList(subdepartmentId: String, ownerId: String, activityTypeId: String): LiveData<List<MTypeInfo>> {
        // The role check matches the one in _getLocalAssetTypeList. Unlike that method, department
        // "128" filters by sub-department here instead of returning everything.
        return if (repository.localStorage.getAppPreference().userInfo?.user_roll.equals("113") || repository.localStorage.getAppPreference().userInfo?.user_roll.equals("0")) {
            repository.localStorage.getAppDB().getTypeDao()
                    .getAll()
        } else {
            if (repository.localStorage.getAppPreference().userInfo?.departmentId == "128") {
                repository.localStorage.getAppDB().getTypeDao()
                        .getMTypeForPreSubDepartment(subdepartmentId)
            } else {
                // Sub-departments in excludedSubDept get every type. Others are filtered by
                // activityTypeId, and the same empty-string and toInt rules apply.
                if (subdepartmentId != "" && excludedSubDept.contains(subdepartmentId.toInt())) {
                    repository.localStorage.getAppDB().getTypeDao()
                            .getAll()
                } else {
                    Log.d("activityTypeId", activityTypeId + "")
                    repository.localStorage.getAppDB().getTypeDao()
                            .getMTypeForTypeID( activityTypeId)
                }
            }

        }
    }

    fun _getLocalConstructionStatusList(): LiveData<List<AssetStatusInfo>> {
        return repository.localStorage.getAppDB().getAssetStatusDao()
                .getAll()
    }

    fun _getLocalCacheSurveyCount(): LiveData<Int> {
        // Counts rows in the survey table that saveSurveyDetailsInLocal fills.
        return repository.localStorage.getAppDB().getSurveyDao().getCount()
    }

    /**
     * Clearing before inserting keeps rows the server no longer returns from lingering. Every
     * private save helper below follows this order.
     */
    private suspend fun saveAssetOwnerInLocal(list: List<AssetOwnerInfo>) {
        repository.localStorage.getAppDB().getAssetOwnerDao().clearTable()
        repository.localStorage.getAppDB().getAssetOwnerDao().insertAll(list)
    }

    private suspend fun saveConstructionStatusInLocal(list: List<AssetStatusInfo>) {
        repository.localStorage.getAppDB().getAssetStatusDao().clearTable()
        repository.localStorage.getAppDB().getAssetStatusDao().insertAll(list)
    }

    private suspend fun saveAssetTypesInLocal(list: List<AssetTypeInfo>) {
        repository.localStorage.getAppDB().getAssetTypeDao().clearTable()
        repository.localStorage.getAppDB().getAssetTypeDao().insertAll(list)
    }

    private suspend fun saveTypesInLocal(list: List<MTypeInfo>) {
        repository.localStorage.getAppDB().getTypeDao().clearTable()
        repository.localStorage.getAppDB().getTypeDao().insertAll(list)
    }

    private suspend fun saveSubDepartmentInLocal(list: List<SubDepartmentInfo>) {
        repository.localStorage.getAppDB().getSubDepartmentDao().clearTable()
        repository.localStorage.getAppDB().getSubDepartmentDao().insertAll(list)
    }

    suspend fun saveSurveyDetailsInLocal(surveyInfo: SurveyInfo) {
        // Unlike the save helpers above, this adds one record without clearing the table.
        repository.localStorage.getAppDB().getSurveyDao().insertUser(surveyInfo)
    }

    fun _getLocalRegistrarList(): LiveData<List<RegistrarInfo>> {
        return repository.localStorage.getAppDB().getRegistrarInfoDao().getAll()
    }

    fun _getLocalWorkList(): LiveData<List<WorkInfo>> {
        return repository.localStorage.getAppDB().getWorkDeo().getAll()
    }

    suspend fun _clearLocalCache() {
        // Delegates entirely to the repository's local storage.
        repository.localStorage.clearCache()
    }

    suspend fun _saveDistrictAndRegistrar() {
        val response = repository.getApi().apiInterface.getDistrictAndRegistrar()
        // Indexing [0] throws on an empty registrar array. Because that happens before clearTable,
        // the stored registrars stay as they were.
        Log.d("registrarInfoArray", response.data!!.registrarInfoArray[0].reg_code + "")
        repository.localStorage.getAppDB().getRegistrarInfoDao().clearTable()
        repository.localStorage.getAppDB().getRegistrarInfoDao().insertAll(response.data!!.registrarInfoArray)
    }

    suspend fun _saveAgencyListInLocal() {
        val params = JSONObject()
        // selectedAdhaarRegistrar must be set, because the !! in this log call throws otherwise.
        Log.d("reg_code", repository.localStorage.getAppPreference().selectedAdhaarRegistrar!!)
        params.put("reg_code", repository.localStorage.getAppPreference().selectedAdhaarRegistrar)
        params.put("dist_cd", repository.localStorage.getAppPreference().userInfo?.dist_cd)
        // The two request bodies differ only in flg: "C" here and "R" in params2.
        params.put("flg", "C")

        val params2 = JSONObject()
        Log.d("reg_code", repository.localStorage.getAppPreference().selectedAdhaarRegistrar!!)
        params2.put("reg_code", repository.localStorage.getAppPreference().selectedAdhaarRegistrar)
        params2.put("dist_cd", repository.localStorage.getAppPreference().userInfo?.dist_cd)
        params2.put("flg", "R")

        val jsonParams1 = Gson().fromJson(params.toString(), JsonObject::class.java)
        val response1 = repository.getApi().apiInterface.getAgencyList(jsonParams1)
        // Each returned row is stamped with the flag of the request that produced it. One table
        // can then hold both lists, and _getAgencyListFromLocal can tell them apart through its
        // status argument.
        for (agency in response1.data!!) {
            agency.mst_code = "C"
        }


        val jsonParams2 = Gson().fromJson(params2.toString(), JsonObject::class.java)
        val response2 = repository.getApi().apiInterface.getAgencyList(jsonParams2)
        for (agency in response2.data!!) {
            agency.mst_code = "R"
        }

        // Both requests finish before the table is cleared, so a failure in either leaves the old
        // rows in place. On success the table holds the "C" rows followed by the "R" rows.
        repository.localStorage.getAppDB().getAgencyDetailsDao().clearTable()
        repository.localStorage.getAppDB().getAgencyDetailsDao().insertAll(response1.data!!)
        repository.localStorage.getAppDB().getAgencyDetailsDao().insertAll(response2.data!!)

    }

    suspend fun _clearAgencyListInLocal() {
        repository.localStorage.getAppDB().getAgencyDetailsDao().clearTable()
    }

    fun _getAgencyListFromLocal(status: String): LiveData<List<AgencyDetailInfo>> {
        return repository.localStorage.getAppDB().getAgencyDetailsDao().getCirculerAndRandonAll(status)
    }

    suspend fun _getStructure() {
        // Follows the same fetch, clear and insert pattern as the other lookup tables; a null data
        // field throws before anything is cleared.
        val response = repository.getApi().apiInterface.getStructure()
        saveStructureInLocal(response.data!!)

    }

    private suspend fun saveStructureInLocal(list: List<StructureInfo>) {
        repository.localStorage.getAppDB().getStructureDao().clearTable()
        repository.localStorage.getAppDB().getStructureDao().insertAll(list)
    }

    fun _getLocalStructureList(): LiveData<List<StructureInfo>> {
        return repository.localStorage.getAppDB().getStructureDao()
                .getAll()
    }

    suspend fun _submitCSCMPonlineSurveyOnServer(cscmpOnlineSurveyDataInfo: CSCMPOnlineSurveyDataInfo): Response<String> {

        // Only base64img1 of the argument is used, as the key for the DAO lookup. The records
        // actually sent are whatever that query returns.
        val surveyList = repository.localStorage.getAppDB().getCSCMPOnlineDao().getSurveyForSubmit(cscmpOnlineSurveyDataInfo.base64img1)
        val gson = Gson()
        // The anonymous TypeToken keeps the ArrayList element type at runtime, so Gson serializes
        // each CSCMPOnlineSurveyDataInfo by its fields.
        val type = object : TypeToken<ArrayList<CSCMPOnlineSurveyDataInfo>>() {

        }.type
        val json2 = gson.toJson(surveyList, type)

        // The serialized list is wrapped under one key, giving a body of the form {"obj":[...]}.
        val array = JSONArray(json2)
        val params = JSONObject()
        params.put("obj", array)
        Log.d("surveyListaa", params.toString() + "")
        val jsonParams = Gson().fromJson(params.toString(), JsonObject::class.java)
        return repository.getApi().apiInterface.submitCSCMpOnlineSurvey(jsonParams)


    }

    fun _getLocalCacheStreetSurveyCount(): LiveData<Int> {
        // Passes a fixed 0 to the DAO count query, the same kind of status value that
        // _getLocalStreetSurveyDataList takes from its caller.
        return repository.localStorage.getAppDB().getStreetSurveyDao().getCount(0)
    }

    suspend fun _getLocalStreetSurveyDataList(status: Int): List<StreetSurveyInfo> {
        return repository.localStorage.getAppDB().getStreetSurveyDao()
                .getAllSurvey(status)
    }

    suspend fun _submitStreetSurveySurveyOnServer(surveyInfo: StreetSurveyInfo): Response<String> {
        val params = JSONObject()
        params.put("street_furniture_id", surveyInfo.street_furniture_id)
        params.put("latitute", surveyInfo.latitute)
        params.put("longitute", surveyInfo.longitute)
        params.put("building_height", surveyInfo.building_height)
        params.put("authority_id", surveyInfo.authority_id)
        params.put("authority", surveyInfo.authority)
        // Unlike the other submit methods, a missing email throws here instead of dropping the
        // key.
        params.put("userid", repository.localStorage.getAppPreference().userInfo?.email!!)
        params.put("street_furniture_name", surveyInfo.street_furniture_name)
        params.put("structure_other", surveyInfo.structure_other)
        params.put("class_id", surveyInfo.class_id)
        params.put("sub_class_id", surveyInfo.sub_class_id)
        params.put("sid", surveyInfo.sid)
        params.put("surveyid", surveyInfo.survey_id)
        params.put("image1", surveyInfo.image1)
        params.put("surveyffrom", surveyInfo.surveyffrom)

        val jsonParams = Gson().fromJson(params.toString(), JsonObject::class.java)
        // Street surveys go through streetApiInterface, not apiInterface.
        return repository.getApi().streetApiInterface.submitStreetSurvey(jsonParams)

    }

    suspend fun _userValidationCheck(param: HashMap<String, Any>): Response<String> {
        // The caller's map is passed to the API unchanged, with no fields added from preferences.
        return repository.getApi().apiInterface.userValidationCheck(param)
    }


    /***********************************************************************
     * SINGLETON NOTATION ................................................//
     ***********************************************************************/

    companion object : SingletonHolder<SurveyDataSource, Repository>(::SurveyDataSource)


}
