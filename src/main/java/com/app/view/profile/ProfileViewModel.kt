/*
 * Gives the profile UI access to ProfileDataSource. Each remote call and the cache clear run
 * inside launchDataLoad. The update and reset calls return its result as LiveData of Resource. The
 * user-type list and the cached survey count are taken as LiveData once, when the view model is
 * built.
 */
package com.app.view.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseViewModel
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.util.singleArgViewModelFactory
import org.json.JSONObject

class ProfileViewModel(private val repository: ProfileDataSource)
    : BaseViewModel(){


    fun getUserType() {

        // The result is ignored here, because the refreshed user types reach the UI through
        // userList.
        launchDataLoad {

            repository._getUserType()
        }
    }


    fun updateProfile(param: JSONObject): LiveData<Resource<Response<UserInfo>>> =
        launchDataLoad { repository._updateProfile(param) }

    fun resetPassword(param: HashMap<String,Any>): LiveData<Resource<Response<Any>>> =
        launchDataLoad { repository._resetPassword(param) }

    fun updateUserType(param: JSONObject): LiveData<Resource<Response<Any>>> =
        launchDataLoad { repository._resetUserType(param) }

    /**
     * getUserType rewrites the table behind this LiveData.
     */
    val userList: LiveData<List<UserTypeInfo>> = repository._getLocalUserList()

    val localSurveyCount: LiveData<Int> = repository._getLocalCacheSurveyCount()


    fun logout() {

        launchDataLoad {
            // Logout here only clears the local cache and makes no server request.
            repository._clearLocalCache()
        }
    }

    companion object {

        /**
         * The constructor needs a ProfileDataSource, so this factory supplies it to
         * ViewModelProvider.
         */
        val FACTORY: (ProfileDataSource) -> ViewModelProvider.NewInstanceFactory =
            singleArgViewModelFactory(::ProfileViewModel)
    }
}
