/*
 * Fetches AYUSH master lists from the remote API, caches them together in one local table, and
 * serves filtered LiveData views of that table along with two pass-through API calls.
 * saveAyushMasterData must have run before the read methods return rows, because they filter on
 * the mst_code tag it stamps: "ACT" for categories, "SACT" for category types and "Address" for
 * assets and addresses. The asset name and address lookups also limit rows to the district of the
 * stored user.
 */
package com.app.view.ayush

import androidx.lifecycle.LiveData

import com.app.data.model.Response
import com.app.data.model.UserInfo
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.AyushHistroyListnfo
import com.app.data.repository.local.db.entity.AyushMasterInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

class AyushDataSource(val repository: Repository) {

    companion object : SingletonHolder<AyushDataSource, Repository>(::AyushDataSource)

    suspend fun saveAyushMasterData() {

        //Get Category name
        var map: HashMap<String, String> = HashMap()
        map.put("Flg", "ACT")
        /**
         * The map's toString form, {Flg=ACT}, is parsed by Gson into a JsonObject with a single
         * Flg property, and that object is sent as the request body.
         */
        val params: JsonObject = Gson().fromJson(map.toString(), JsonObject::class.java)
        val response1 = repository.api.apiInterface.getAyushMasterData(params)
         /**
          * Each row is stamped with the flag it was fetched with, which lets the getters below
          * tell the three lists apart inside one table.
          */
         for (obj in response1.data) obj.mst_code = "ACT"


        //Get Category Type name
            var map2: HashMap<String, String> = HashMap()
            map2.put("Flg", "SACT")
            val params2: JsonObject = Gson().fromJson(map2.toString(), JsonObject::class.java)
            val response2 = repository.api.apiInterface.getAyushMasterData(params2)
            for (obj in response2.data) obj.mst_code = "SACT"

          //Get Asset  Type
            var map3: HashMap<String, String> = HashMap()
            map3.put("Flg", "Address")
            val params3: JsonObject = Gson().fromJson(map3.toString(), JsonObject::class.java)
            val response3= repository.api.apiInterface.getAyushMasterData(params3)
            for (obj in response3.data) obj.mst_code = "Address"

        //Insert Master Data
        val ayushMasterDao = repository.localStorage.appDB.getAyushMasterDao()
        /**
         * All three fetches finish before the table is cleared, so a failing request throws before
         * any cached rows are lost. The clear and the inserts are separate calls, so a failure
         * among them can leave the table partly filled.
         */
        ayushMasterDao.clearTable()
        ayushMasterDao.insertAll(response1.data)
        ayushMasterDao.insertAll(response2.data)
        ayushMasterDao.insertAll(response3.data)
    }

    //get AYUSH category list From database and return its live data
    fun getCategoryAyushcenterList(): LiveData<List<AyushMasterInfo>> {
        val ayushMasterDao = repository.localStorage.appDB.getAyushMasterDao()
        // Only rows tagged "ACT" by saveAyushMasterData are returned here.
        return ayushMasterDao.getAyushCatListByDistrict("ACT")
    }

    //get AYUSH category Type From database and return its live data
    fun getCategoryTypeAyushcenterList(categoryID : String): LiveData<List<AyushMasterInfo>> {
        val ayushMasterDao = repository.localStorage.appDB.getAyushMasterDao()
        return ayushMasterDao.getAyushTypeListByCategory(categoryID,"SACT")
    }
    //get AYUSH asset names of the user's district From database and return its live data
    fun getAyushAssetNameList(typeID : String): LiveData<List<AyushMasterInfo>> {
        val ayushMasterDao = repository.localStorage.appDB.getAyushMasterDao()
        val userInfo: UserInfo? =repository.localStorage.appPreference.getUserInfo()
        // Throws NullPointerException if no user is stored or if the stored user has no dist_cd.
        val dist_cd= userInfo!!.dist_cd
        return ayushMasterDao.getAyushAssetListByType(typeID,"Address",dist_cd!!)
    }
    //get AYUSH AssetAdress
    fun getAyushAdress(typeID :String):LiveData<String>{
        val ayushMasterDao = repository.localStorage.appDB.getAyushMasterDao()
        val userInfo: UserInfo? =repository.localStorage.appPreference.getUserInfo()
        val dist_cd= userInfo!!.dist_cd
        // Uses the same district scoping as getAyushAssetNameList, but yields a single address
        // string for the given type id.
        return ayushMasterDao.getAyushAdress(typeID,"Address",dist_cd!!)
    }
    //add ayush survey detail
    suspend fun _addAyushSurvey(param: JsonObject): Response<Any> {
        return repository.api.apiInterface.addAyushSurvey(param)
    }

    //get ayush asset history
    suspend fun getAyushAssetHistory(param:HashMap<String,String>): Response<List<AyushHistroyListnfo>> {
        return repository.api.apiInterface.getAyushAssetHistory(param)
    }
}
