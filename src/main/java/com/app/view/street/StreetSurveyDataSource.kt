/*
 * Connects street-survey screens to a shared Repository: it reads and writes survey records in the
 * local database and refreshes reference master lists from the street API. Each master refresh
 * fetches a list from the API, clears the matching table, then inserts the fetched rows, so the
 * table ends up holding only the latest server copy. The LiveData getters read those same DAOs.
 * Suspend functions must be called from a coroutine, while the LiveData getters return at once.
 */
package com.app.view.street

import androidx.lifecycle.LiveData
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.FuelStationTypeInfo
import com.app.data.repository.local.db.entity.StreetClassInfo
import com.app.data.repository.local.db.entity.StreetFrunitureHistorySurveyInfo
import com.app.data.repository.local.db.entity.StreetFurnitureInfo
import com.app.data.repository.local.db.entity.StreetSubClassInfo
import com.app.data.repository.local.db.entity.StreetSurveyInfo
import com.app.data.repository.local.db.entity.StructureInfo
import com.app.util.SingletonHolder

class StreetSurveyDataSource (val repository: Repository) {

    /**
     * Writes the survey through the survey DAO. What happens when a survey with the same id
     * already exists is up to that DAO.
     */
    suspend fun saveSurveyDetailsInLocal(surveyInfo: StreetSurveyInfo) {
        repository.localStorage.appDB.streetSurveyDao.insertUser(surveyInfo)
    }

    /**
     * The result is nullable, so callers must handle the case where no survey matches the id.
     */
    suspend fun _getStreetSurvey(surveyId: String): StreetSurveyInfo? {
        return repository.localStorage.appDB.streetSurveyDao.getSurvey(surveyId)
    }

    /**
     * Only surveys whose stored status equals this code are returned.
     */
    suspend fun _getLocalStreetSurveyDataList(status: Int): List<StreetSurveyInfo> {
        return repository.localStorage.appDB.streetSurveyDao.getAllSurvey( status)
    }


    fun _getstreetFrunitureTypeList(): LiveData<List<StreetFurnitureInfo>> {
        return repository.localStorage.appDB.streetFurnitureDao.getAll()
    }

    fun _getFuelStationTypeList(): LiveData<List<FuelStationTypeInfo>> {
        return repository.localStorage.appDB.fuelStationTypeDao.getAll()
    }


    fun _getLocalStructureList(): LiveData<List<StructureInfo>> {
        return repository.localStorage.appDB.structureDao.getAll()
    }


    fun _getstreetClassList(): LiveData<List<StreetClassInfo>> {
        return repository.localStorage.appDB.streetClassDao.getAll()
    }

    /**
     * The network call completes before anything is cleared. If it throws, the cached sub-class
     * table keeps its old rows.
     */
    suspend fun _getStreetSubClassMaster() {

       val response =   repository.api.streetApiInterface.getGetSubClass()
       val data = response.data
        // An empty data list still clears the table, which leaves it empty.
        saveStreetSubClassINLocal(data)
    }

    private suspend fun saveStreetSubClassINLocal(list: List<StreetSubClassInfo>) {
        // Clearing before inserting removes rows the server no longer sends. Between the two calls
        // the table is briefly empty.
        repository.localStorage.appDB.streetSubClassDao.clearTable()
        repository.localStorage.appDB.streetSubClassDao.insertAll(list)
    }

    fun _getstreetSubClassList(): LiveData<List<StreetSubClassInfo>> {
        return repository.localStorage.appDB.streetSubClassDao.getAll()
    }

    /**
     * Follows the same fetch-then-replace flow as the sub-class refresh. The other master
     * refreshes below do the same.
     */
    suspend fun _getStructure() {

        val response =   repository.api.streetApiInterface.getStructure()
        val data = response.data
        saveStructureInLocal(data)
    }

    private suspend fun saveStructureInLocal(list: List<StructureInfo>) {
        repository.localStorage.appDB.structureDao.clearTable()
        repository.localStorage.appDB.structureDao.insertAll(list)
    }


    suspend fun _getGetStreetFurnitureMaster() {
        val response =   repository.api.streetApiInterface.getGetStreetFurnitureMaster()
        val data = response.data
        saveStreetFurnitureMasterINLocal(data)
    }

    private suspend fun saveStreetFurnitureMasterINLocal(list: List<StreetFurnitureInfo>) {
        repository.localStorage.appDB.streetFurnitureDao.clearTable()
        repository.localStorage.appDB.streetFurnitureDao.insertAll(list)
    }


    suspend fun _getStreetClassMaster() {
        val response =   repository.api.streetApiInterface.getGetClass()
        val data = response.data
        saveStreetClassINLocal(data)
    }

    private suspend fun saveStreetClassINLocal(list: List<StreetClassInfo>) {
        repository.localStorage.appDB.streetClassDao.clearTable()
        repository.localStorage.appDB.streetClassDao.insertAll(list)
    }


    suspend fun _getFuelStationType() {

        val response =   repository.api.streetApiInterface.getFuelStationType()
        val data = response.data
        saveFuelStationTypeINLocal(data)
    }

    private suspend fun saveFuelStationTypeINLocal(list: List<FuelStationTypeInfo>) {
        repository.localStorage.appDB.fuelStationTypeDao.clearTable()
        repository.localStorage.appDB.fuelStationTypeDao.insertAll(list)
    }


    /**
     * Unlike the master lists, survey history is not cached; the raw response goes back to the
     * caller.
     */
    suspend fun streetHistryList(param: HashMap<String, String>): Response<List<StreetFrunitureHistorySurveyInfo>> {

       // The query map is passed to the API unchanged, and the whole Response, including its
       // status fields, is returned.
       return repository.api.streetApiInterface.getStreetFrunitureSurveyHistory(param)


    }




    /**
     * The primary constructor is handed to SingletonHolder, so callers get instances through the
     * companion with a Repository argument.
     */
    companion object : SingletonHolder<StreetSurveyDataSource, Repository>(::StreetSurveyDataSource)

}
