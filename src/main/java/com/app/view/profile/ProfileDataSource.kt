/*
 * Connects the profile screen to the repository's remote API and local database. Update calls turn
 * their org.json input into a Gson JsonObject before sending it, while getUserType writes the
 * fetched user types into the local table. That table and the survey count are read back as
 * LiveData. The companion object passes the constructor to SingletonHolder, with Repository as its
 * argument type.
 */
package com.app.view.profile

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.model.UserInfo
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject

class ProfileDataSource(val repository: Repository) {

    suspend fun _updateProfile(param: JSONObject) :
            Response<UserInfo> {
        // Goes through the string form to turn the org.json object into the Gson JsonObject the
        // API call takes.
        val json: JsonObject = Gson().fromJson(

            param.toString(),
            JsonObject::class.java
        )
        return repository.api.apiInterface.updateProfile(json)
    }

    suspend fun _resetPassword(param: HashMap<String, Any>):
            Response<Any> {

        return repository.api.apiInterface.resetPassword(param)
    }

    /**
     * This is not a suspend function because it hands back LiveData to observe rather than a value
     * to await.
     */
    fun _getLocalUserList(): LiveData<List<UserTypeInfo>> {

        return repository.localStorage.appDB.userTypeDao.getAll()
    }

    suspend fun _getUserType() {

        val res = repository.api.apiInterface.getUserType()

        //rewriting the DB with the latest response
        val dao = repository.localStorage.appDB.userTypeDao
        // If the response has no data, the method returns before the table is cleared, so the
        // cached user types stay as they were.
        val data = res.data ?: return
        // Clearing before the insert stops rows the server no longer sends from staying in the
        // table.
        dao.clearTable()
        repository.localStorage.appDB.userTypeDao.insertAll(data)

    }

    fun _getLocalCacheSurveyCount(): LiveData<Int> {

        return repository.localStorage.appDB.surveyDao.getCount()
    }

    suspend fun _resetUserType(param: JSONObject):
            Response<Any> {

        // Uses the same conversion as _updateProfile.
        val json: JsonObject = Gson().fromJson(

            param.toString(),
            JsonObject::class.java
        )

        return repository.api.apiInterface.updateUserType(json)
    }

    suspend fun _clearLocalCache() {

        repository.localStorage.clearCache()
    }


    companion object : SingletonHolder<ProfileDataSource, Repository>(::ProfileDataSource)
}
