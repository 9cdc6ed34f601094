/*
 * Fetches reference lists (designations, departments, sub-departments, districts, user types) from
 * the remote API and mirrors them into local database tables. It also forwards login,
 * registration, OTP, nodal-status and forgot-password calls straight to the API. Each refresh
 * method awaits the network response, clears the matching table, then inserts the new list.
 * Screens observing the LiveData getters then see the replaced rows. The companion object hands
 * the constructor reference to SingletonHolder, with Repository as its argument type.
 */
package com.app.view.authentication

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.model.UserInfo
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.DepartmentInfo
import com.app.data.repository.local.db.entity.DesignationInfo
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.SubDepartmentInfo
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.util.SingletonHolder
import com.google.gson.JsonObject

class AuthDataSource(val repository: Repository) {

    /*Designation list*/
    suspend fun _getDesignation() {
        // The API call finishes before any table is cleared, so if it throws, the stored
        // designations stay as they were.
        val apiData = repository.api.apiInterface.getDesignation()
        val items = apiData.data
        saveDesignationInLocal(items)
    }

    /*Department list*/
    suspend fun _getDepartment() {
        val apiData = repository.api.apiInterface.getDepartment()
        val items = apiData.data
        saveDepartmentInLocal(items)
    }

    /*local User Type list*/
    fun _getLocalUserList(): LiveData<List<UserTypeInfo>> {
        // Reads from the DAO only and never fetches, so it reflects whatever _getUserType last
        // stored.
        return repository.localStorage.appDB.userTypeDao.getAll()
    }

    /*local District list*/
    fun _getLocalDistrictList(): LiveData<List<DistrictInfo>> {
        return repository.localStorage.appDB.districtDao.getAll()
    }

    /**
     * Login and the other pass-through calls return the API Response unchanged and store nothing
     * locally.
     */
    suspend fun _userLogin(param: HashMap<String, Any>): com.app.data.model.Response<UserInfo> {
        return repository.api.apiInterface.userLogin(param)
    }

    suspend fun _userRegistration(param: JsonObject): com.app.data.model.Response<JsonObject> {
        return repository.api.apiInterface.userRegistration(param)
    }

    suspend fun _nodalExistStatus(param: JsonObject): Response<Any> {
        return repository.api.apiInterface.nodalExistStatus(param)
    }

    suspend fun _otpVerification(param: JsonObject): Response<Any> {
        return repository.api.apiInterface.verifyOTP(param)
    }

    suspend fun _forgotPassword(param: HashMap<String, Any>): Response<Any> {
        return repository.api.apiInterface.forgotPassword(param)
    }

    /**
     * The department id is sent under the key "depid". The fetched list is both cached and
     * returned, so callers can use it without waiting for the LiveData query.
     */
    suspend fun _getSubDepartment(departmentID: String): List<SubDepartmentInfo> {
        val param = hashMapOf<String, String>()
        param["depid"] = departmentID
        val apiData = repository.api.apiInterface.getSubDepartment(param)
        val items = apiData.data
        saveSubDepartmentInLocal(items)
        return apiData.data
    }

    fun _getLocalDesignationList(): LiveData<List<DesignationInfo>> {
        return repository.localStorage.appDB.designationDao.getAll()
    }

    fun _getLocalDepartmentList(): LiveData<List<DepartmentInfo>> {
        return repository.localStorage.appDB.departmentDao.getAll()
    }

    private suspend fun saveDesignationInLocal(list: List<DesignationInfo>) {
        // Clearing before inserting makes the table hold exactly the latest list rather than
        // merging with old rows. These are separate calls, so a failing insert leaves the table
        // empty.
        repository.localStorage.appDB.designationDao.clearTable()
        repository.localStorage.appDB.designationDao.insertAll(list)
    }

    private suspend fun saveDepartmentInLocal(list: List<DepartmentInfo>) {
        repository.localStorage.appDB.departmentDao.clearTable()
        repository.localStorage.appDB.departmentDao.insertAll(list)
    }

    private suspend fun saveSubDepartmentInLocal(list: List<SubDepartmentInfo>) {
        // clearTable receives no department id; the department filter is applied only when reading
        // through getAll(departmentId).
        repository.localStorage.appDB.subDepartmentDao.clearTable()
        repository.localStorage.appDB.subDepartmentDao.insertAll(list)
    }

    fun _getLocalSubDepartmentList(departmentId: String): LiveData<List<SubDepartmentInfo>> {
        return repository.localStorage.appDB.subDepartmentDao.getAll(departmentId)
    }

    /*Districts list*/
    suspend fun _getDistricts() {
        // This uses the same fetch, clear, insert order as the designation refresh, written inline
        // without a helper.
        val apiData = repository.api.apiInterface.getDistricts()
        repository.localStorage.appDB.districtDao.clearTable()
        repository.localStorage.appDB.districtDao.insertAll(apiData.data)
    }

    /*User Type*/
    suspend fun _getUserType() {
        val apiData = repository.api.apiInterface.getUserType()
        repository.localStorage.appDB.userTypeDao.clearTable()
        repository.localStorage.appDB.userTypeDao.insertAll(apiData.data)
    }

    companion object : SingletonHolder<AuthDataSource, Repository>(::AuthDataSource)
}
