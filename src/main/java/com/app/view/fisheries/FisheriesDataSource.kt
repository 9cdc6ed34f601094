/*
 * Fetches fisheries master lists and districts from the remote API and caches them in the local
 * database, and exposes the cached rows to callers as LiveData. The suspend functions write: they
 * call the API, then replace the matching local table. The plain functions read straight from the
 * DAOs. Survey submission and history lookup go to the API without touching local storage. One
 * instance is shared through the companion SingletonHolder, built from a Repository.
 */
package com.app.view.fisheries

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.FisheriesHistorySurveyInfo
import com.app.data.repository.local.db.entity.FisheriesMasterInfo
import com.app.util.SingletonHolder
import com.google.gson.Gson
import com.google.gson.JsonObject

class FisheriesDataSource(val repository: Repository){


    /**
     * Makes seven sequential API calls, one per Flag value (FY, CA, FSA, FA, GN, BL, VL), and then
     * rebuilds the master table from all seven responses together.
     */
    suspend fun saveFishriesMasterData() {

        var param= HashMap<String, String>()
        param.put("act_id","0")
        param.put("Flag","FY")
        // The map's toString gives text like {act_id=0, Flag=FY}, not strict JSON; parsing it into
        // a JsonObject depends on Gson's lenient reader accepting '=' separators and unquoted
        // values.
        var paramObject = Gson().fromJson(param.toString(), JsonObject::class.java)
        var resp = repository.api.apiInterface.getFisheriesMasterData(paramObject)
        // Stamps each row with the flag it was requested under, so rows from all seven lists can
        // share one table and still be told apart.
        for(data in resp.data)
        {
            data.mst_code="FY"
        }
        var param1= HashMap<String, String>()
        param1.put("act_id","0")
        param1.put("Flag","CA")
        var paramObject1 = Gson().fromJson(param1.toString(), JsonObject::class.java)
        var resp1= repository.api.apiInterface.getFisheriesMasterData(paramObject1)
        for(data in resp1.data)
        {
            data.mst_code="CA"
        }

        var param2= HashMap<String, String>()
        param2.put("act_id","0")
        param2.put("Flag","FSA")
        var paramObject2 = Gson().fromJson(param2.toString(), JsonObject::class.java)
        var resp2= repository.api.apiInterface.getFisheriesMasterData(paramObject2)
        for(data in resp2.data)
        {
            data.mst_code="FSA"
        }

        var param3= HashMap<String, String>()
        param3.put("act_id","0")
        param3.put("Flag","FA")
        var paramObject3 = Gson().fromJson(param3.toString(), JsonObject::class.java)
        var resp3= repository.api.apiInterface.getFisheriesMasterData(paramObject3)
        for(data in resp3.data)
        {
            data.mst_code="FA"
        }

        var param4= HashMap<String, String>()
        param4.put("act_id","0")
        param4.put("Flag","GN")
        var paramObject4 = Gson().fromJson(param4.toString(), JsonObject::class.java)
        var resp4= repository.api.apiInterface.getFisheriesMasterData(paramObject4)
        for(data in resp4.data)
        {
            data.mst_code="GN"
        }

        var param5= HashMap<String, String>()
        param5.put("act_id","0")
        param5.put("Flag","BL")
        var paramObject5 = Gson().fromJson(param5.toString(), JsonObject::class.java)
        var resp5= repository.api.apiInterface.getFisheriesMasterData(paramObject5)
        for(data in resp5.data)
        {
            data.mst_code="BL"
        }

        var param6= HashMap<String, String>()
        param6.put("act_id","0")
        param6.put("Flag","VL")
        var paramObject6 = Gson().fromJson(param6.toString(), JsonObject::class.java)
        var resp6= repository.api.apiInterface.getFisheriesMasterData(paramObject6)
        for(data in resp6.data)
        {
            data.mst_code="VL"
        }





        // The table is cleared only after every fetch has returned, so if any call throws, the
        // previously cached master data stays in place.
        repository.localStorage.appDB.getFisheriesMasterDao().clearTable()


        // All seven lists go into the table just emptied; a list with no rows simply adds nothing.
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp.data)
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp1.data)
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp2.data)
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp3.data)
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp4.data)
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp5.data)
        repository.localStorage.appDB.getFisheriesMasterDao().insertAll(resp6.data)



    }


     /**
      * Returns the DAO's LiveData directly, so observers see updates whenever
      * saveFishriesMasterData rewrites the table.
      */
     fun getFisheriesMasterFromLocal(status: String): LiveData<List<FisheriesMasterInfo>> {
         return repository.localStorage.appDB.getFisheriesMasterDao().getFisheriesMasterType(status)
    }

    fun getFisheriesMasterSubActitivFromLocal(activity_id: String, status: String): LiveData<List<FisheriesMasterInfo>> {
        return repository.localStorage.appDB.getFisheriesMasterDao().getSubActivtyList(activity_id,status)
    }




    /**
     * Replaces the cached district list with the server's list.
     */
    suspend fun _getDistricts() {

        val districtResp = repository.api.apiInterface.getDistricts()
        // A null data field returns early, before clearTable, so the old districts are kept rather
        // than wiped.
        val data = districtResp.data ?: return
        repository.localStorage.appDB.getDistrictDao().clearTable()

        repository.localStorage.appDB.getDistrictDao().insertAll(data)


    }

    fun _getLocalDistrictList()
            :LiveData<List<DistrictInfo>>{
        return repository.localStorage.appDB.getDistrictDao().getAll()
    }

    /**
     * Reads block or village rows for one district from the same master table, selected by
     * district id and master code.
     */
    fun _getLocalBlockVillageList(  district_id:String,
                                    mst_cd:String): LiveData<List<FisheriesMasterInfo>> {

        return repository.localStorage.appDB.getFisheriesMasterDao().getBlockVillageDistrictWise(district_id,mst_cd)
    }






    suspend fun _addFisheriesSurvey(param:JsonObject): Response<Any>{
        return repository.api.apiInterface.addFisheriesSurvey(param)
    } //api call




    /**
     * Sends the filter map as is and hands the raw response back to the caller.
     */
    suspend fun fishriesHistryList(param:HashMap<String, String>): Response<List<FisheriesHistorySurveyInfo>>{

        return repository.api.apiInterface.getFishriesSurveyHistory(param)
    }




    /**
     * Callers get the shared instance from here, built through the constructor reference from a
     * Repository.
     */
    companion object :
        SingletonHolder<FisheriesDataSource, Repository>(::FisheriesDataSource)

    /**
     * Looks up a village code by name in the cached master table; the result is nullable, so
     * callers must handle null.
     */
    suspend fun getVillageCode(village_name: String):String? {

        return repository.localStorage.appDB.getFisheriesMasterDao().getVillageCode(village_name)

    }
}
