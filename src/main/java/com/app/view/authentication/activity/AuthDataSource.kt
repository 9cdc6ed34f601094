/*
 * Wraps one Repository and moves reference data from its remote API into its local database.
 * Designations, departments, sub-departments, districts and user types are each fetched, and then
 * their table is cleared and refilled with the response's data list. The _getLocal methods read
 * those tables back, so they show only what an earlier fetch stored. Login, registration, nodal
 * status, OTP and forgot-password calls pass their parameters straight to the API and return its
 * response without storing anything.
 */
package com.app.view.authentication.activity

import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.DepartmentInfo
import com.app.data.repository.local.db.entity.DesignationInfo
import com.app.data.repository.local.db.entity.SubDepartmentInfo
import com.app.util.SingletonHolder
import com.google.gson.JsonObject

class AuthDataSource(val repository: Repository) {
    companion object : SingletonHolder<AuthDataSource, Repository>(::AuthDataSource)

    suspend fun _getDesignation() {
        val response = repository.api.apiInterface.getDesignation()
        /**
         * Only the response's data list is kept, and it replaces the designations stored before.
         */
        saveDesignationInLocal(response.data)
    }


    suspend fun _getDepartment() {
        val response = repository.api.apiInterface.getDepartment()
        saveDepartmentInLocal(response.data)
    }

    /**
     * The user-type table is filled only by _getUserType, so this reads whatever that call last
     * stored.
     */
    fun _getLocalUserList() = repository.localStorage.appDB.getUserTypeDao().getAll()

    fun _getLocalDistrictList() = repository.localStorage.appDB.getDistrictDao().getAll()

    // User Auth
    suspend fun _userLogin(param: HashMap<String, Any>) = repository.api.apiInterface.userLogin(param)

    suspend fun _userRegistration(param: JsonObject) = repository.api.apiInterface.userRegistration(param)

    suspend fun _nodalExistStatus(param: JsonObject) = repository.api.apiInterface.nodalExistStatus(param)

    suspend fun _otpVerification(param: JsonObject) = repository.api.apiInterface.verifyOTP(param)

    suspend fun _forgotPassword(param: HashMap<String, Any>) = repository.api.apiInterface.forgotPassword(param)

    suspend fun _getSubDepartment(departmentID: String?): List<SubDepartmentInfo> {
        val params = HashMap<String, String>()
        // The !! throws a NullPointerException on a null id before any request is sent.
        params["depid"] = departmentID!!
        val response = repository.api.apiInterface.getSubDepartment(params)
        saveSubDepartmentInLocal(response.data)
        // The caller gets the same list that was just written, not a read-back from the table.
        return response.data
    }

    // Local Methods
    fun _getLocalDesignationList() = repository.localStorage.appDB.getDesignationDao().getAll()
    fun _getLocalDepartmentList() = repository.localStorage.appDB.getDepartmentDao().getAll()
    private suspend fun saveDesignationInLocal(list: List<DesignationInfo>) {
        // Clearing before inserting means a fetch of 3 rows after an earlier fetch of 5 leaves
        // exactly those 3 stored.
        repository.localStorage.appDB.getDesignationDao().clearTable()
        repository.localStorage.appDB.getDesignationDao().insertAll(list)
    }

    private suspend fun saveDepartmentInLocal(list: List<DepartmentInfo>) {
        repository.localStorage.appDB.getDepartmentDao().clearTable()
        repository.localStorage.appDB.getDepartmentDao().insertAll(list)
    }

    private suspend fun saveSubDepartmentInLocal(list: List<SubDepartmentInfo>) {
        repository.localStorage.appDB.getSubDepartmentDao().clearTable()
        repository.localStorage.appDB.getSubDepartmentDao().insertAll(list)
    }

    /**
     * Filters by department id among the rows that _getSubDepartment saved.
     */
    fun _getLocalSubDepartmentList(departmentId: String) =
        repository.localStorage.appDB.getSubDepartmentDao().getAll(departmentId)

    suspend fun _getDistricts() {
        val response = repository.api.apiInterface.getDistricts()
        repository.localStorage.appDB.getDistrictDao().clearTable()
        // Because of ?., a null response passes null to insertAll instead of throwing at this
        // line.
        repository.localStorage.appDB.getDistrictDao().insertAll(response?.data)
    }

    suspend fun _getUserType() {
        val response = repository.api.apiInterface.getUserType()
        repository.localStorage.appDB.getUserTypeDao().clearTable()
        repository.localStorage.appDB.getUserTypeDao().insertAll(response?.data)
    }
}
