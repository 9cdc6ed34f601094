/*
 * Downloads excise master lists and a work list from the API into local database tables, and
 * exposes those tables as LiveData for screens to observe. The suspend methods whose names start
 * with an underscore write the tables, and the plain getters only read what the last sync stored,
 * updating observers when rows change. Premise lists chain by ID, from category to type to name.
 * Survey submission and history lookup go straight to the API and store nothing.
 */
package com.app.view.excise

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo
import com.app.data.repository.local.db.entity.ExciseHistroyListnfo
import com.app.data.repository.local.db.entity.ExciseNameInfo
import com.app.data.repository.local.db.entity.ExcisePremisesCategoryInfo
import com.app.data.repository.local.db.entity.ExcisePremisesTypeInfo
import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.HashMap

class ExciseDataSource(val repository: Repository){

  /**
   * The companion builds instances from a Repository through the constructor reference handed to
   * SingletonHolder.
   */
  companion object : SingletonHolder<ExciseDataSource, Repository>(::ExciseDataSource)


  suspend fun _getAllMasterExciseList() {
      /**
       * HashMap.toString gives {Flg=ECT}, and Gson's lenient parsing reads that as the JSON object
       * {"Flg":"ECT"}, so each request body carries one Flg code.
       */
      var params = Gson().fromJson(hashMapOf<String, String>().apply {
          put("Flg", "ECT")
      }.toString(), JsonObject::class.java)
      var response = (repository.api.apiInterface.getExcisePremisesCategoryInfo(params)).data
      var params2 = Gson().fromJson(hashMapOf<String, String>().apply {
          put("Flg", "TECT")
      }.toString(), JsonObject::class.java)
      var responseType = (repository.api.apiInterface.getExcisePremisesTypeInfo(params2)).data
      var params3 = Gson().fromJson(hashMapOf<String, String>().apply {
          put("Flg", "ECC")
      }.toString(), JsonObject::class.java)
      var contdition = (repository.api.apiInterface.getExciseConstructionConditionInfo(params3)).data
      var params4 = Gson().fromJson(hashMapOf<String, String>().apply {
          put("Flg", "PRIM")
      }.toString(), JsonObject::class.java)
      var primise = (repository.api.apiInterface.getExciseTypeOfPremisesInfo(params4)).data
      var params5 = Gson().fromJson(hashMapOf<String, String>().apply {
          put("Flg", "PRIMNM")
      }.toString(), JsonObject::class.java)
      var premiseName = (repository.api.apiInterface.getExcise(params5)).data
      /**
       * All five requests finish before any table is cleared, so an exception from any request
       * leaves every stored master list as it was.
       */
      repository.localStorage.appDB.excisepremisesCategoryDao.run {
          // Clearing before inserting makes each table hold exactly the latest reply, with no rows
          // left from an older one.
          clearTable()
          response.let {
              insertAll(it)
          }
      }
      repository.localStorage.appDB.exciseCategoryTypeDeo.run {
          clearTable()
          responseType.let {
              insertAll(it)
          }
      }
      repository.localStorage.appDB.exciseConstrutionConditionDao.run {
          clearTable()
          contdition.let {
              insertAll(it)
          }
      }
      repository.localStorage.appDB.exciseTypeOfPremisesDao.run {
          clearTable()
          primise.let {
              insertAll(it)
          }
      }
      repository.localStorage.appDB.exciseNameDao.run {
          clearTable()
          premiseName.let {
              insertAll(it)
          }
      }
  }
    /**
     * The stored work list is replaced only after the request returns with a list. A failed
     * request or a reply without data keeps the old rows.
     */
    suspend fun _getWorkList() {
        var response = repository.api.apiInterface.getWorkList()
        val data = response.data ?: return
        repository.localStorage.appDB.workDeo.run {
            // Clearing first drops work items that the new reply no longer contains.
            clearTable()
            insertAll(data)

        }
    }
    fun getExcisePremisesCategoryInfoList():LiveData<List<ExcisePremisesCategoryInfo>>{
        return repository.localStorage.appDB.excisepremisesCategoryDao.getAll()
    }
    /**
     * Returns only the types under the given category ID, whose value comes from a row of the
     * category list.
     */
    fun getPremiseType(premisesCategoryID: String):LiveData<List<ExcisePremisesTypeInfo>>{
        return repository.localStorage.appDB.exciseCategoryTypeDeo.getExciseCategoryTypeInfo(premisesCategoryID)
    }
    fun getPremiseName(premisesTypeID:String):LiveData<List<ExciseNameInfo>>{
        // Filters names by type and by the district of the stored user, and throws if no user info
        // or district is saved, so this needs a logged-in user.
        return repository.localStorage.appDB.exciseNameDao.getExciseNameInfo(premisesTypeID,repository.localStorage.appPreference.getUserInfo()!!.dist_cd!!)
    }
    fun getExciseTypeOfPremisesInfoList():LiveData<List<ExciseTypeOfPremisesInfo>>{
        return repository.localStorage.appDB.exciseTypeOfPremisesDao.getAll()
    }
    fun getExciseConstructionConditionInfoList():LiveData<List<ExciseConstructionConditionInfo>>{
        return repository.localStorage.appDB.exciseConstrutionConditionDao.getAll()
    }
   /**
    * Returns the raw reply to the caller and writes nothing locally.
    */
   suspend fun _addExciseSurvey(param: JsonObject):Response<Any>{
        return repository.api.apiInterface.addExciseSurvey(param)
    }
    suspend fun getExciseHistroyListnfo(param: HashMap<String, String>):Response<List<ExciseHistroyListnfo>>{
        return repository.api.apiInterface.getExciseHistroyListnfo(param)
    }
    /**
     * Reads the table that _getWorkList fills, so it is empty until one sync has stored data.
     */
    fun _getLocalWorkList(): LiveData<List<WorkInfo>>{
        return repository.localStorage.appDB.workDeo.getAll()
    }
}
