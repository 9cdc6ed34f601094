/*
 * Backs the authentication screens by exposing locally stored users, districts, designations and
 * departments, plus a sub-department list that follows the selected department id. Login,
 * registration, OTP verification and password recovery each pass one dataSource call to
 * launchDataLoad from BaseViewModel. Logged-in state lives in app preferences:
 * saveLoggedInUserDetail writes user info there, and isUserLoggedIn checks that it is present.
 * Call setDepartmentId before getSubDepartment so the fetch uses the chosen department.
 */
package com.app.view.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.SubDepartmentInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

class AuthViewModel(private val dataSource: AuthDataSource) : BaseViewModel() {

    private val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    companion object {
        val FACTORY = singleArgViewModelFactory(::AuthViewModel)
    }

    /**
     * These lists are requested from the data source once, when the view model is built.
     */
    val userList = dataSource._getLocalUserList()
    val districtList = dataSource._getLocalDistrictList()
    val designationList = dataSource._getLocalDesignationList()
    val departmentList = dataSource._getLocalDepartmentList()

    val selectedDepartmentId = MutableLiveData("")

    /**
     * Each new selectedDepartmentId value swaps the source to the sub-department list for that id,
     * so observers see only the latest selection.
     */
    val subdepartmentList: LiveData<List<SubDepartmentInfo>> =
        Transformations.switchMap(selectedDepartmentId) { districtId ->
            dataSource._getLocalSubDepartmentList(districtId)
        }

    fun getDepartmentDesignation() {
        launchDataLoad {
            dataSource._getUserType()
            dataSource._getDesignation()
            dataSource._getDepartment()
            dataSource._getDistricts()
        }
    }

    fun getSubDepartment() {
        launchDataLoad {
            // Throws if the id is null; with no selection made, it passes the initial empty
            // string.
            dataSource._getSubDepartment(selectedDepartmentId.value!!)
        }
    }

    fun isUserLoggedIn() = dataSource.repository.localStorage.appPreference.getUserInfo() != null

    fun saveLoggedInUserDetail(userInfo: UserInfo) {
        dataSource.repository.localStorage.appPreference.setUserInfo(userInfo)
    }

    fun userLogin(param: HashMap<String, Any>) = launchDataLoad {
        dataSource._userLogin(param)
    }

    fun userRegistration(param: JsonObject) = launchDataLoad {
        dataSource._userRegistration(param)
    }

    fun nodalExistStatus(param: JsonObject) = launchDataLoad {
        dataSource._nodalExistStatus(param)
    }

    fun otpVerification(param: JsonObject) = launchDataLoad {
        dataSource._otpVerification(param)
    }

    fun forgotPassword(param: HashMap<String, Any>) = launchDataLoad {
        dataSource._forgotPassword(param)
    }

    //Set the selected department id; subdepartmentList follows it via switchMap
    fun setDepartmentId(departmentId: String) {
        // The id starts as an empty string, so this check passes unless the value was set to null.
        if (selectedDepartmentId.value != null) {
            selectedDepartmentId.value = departmentId
        }
    }
}
