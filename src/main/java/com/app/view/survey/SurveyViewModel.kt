/*
 * Exposes survey lookup lists from SurveyDataSource and a cascade of selected ids (department, sub
 * department, asset owner, activity type) that drives the dependent lists through switchMap.
 * Setting an id higher in the chain blanks the ids below it, so the lower lists are queried again
 * with empty keys. Loads and saves run as coroutines, and failures caught by handler become
 * one-shot Event messages in statusMessage, which the UI reads through message.
 */
package com.app.view.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.util.singleArgViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SurveyViewModel(private val dataSource: SurveyDataSource) : BaseViewModel() {

    /**
     * Kept private and mutable here while the UI only sees it as message; the Event wrapper
     * carries each error string.
     */
    private val statusMessage = MutableLiveData<Event<String>>()

    val statusList = dataSource._getLocalConstructionStatusList()

    val message: LiveData<Event<String>>
        get() = statusMessage

    val localSurveyCount = dataSource._getLocalCacheSurveyCount()

    /**
     * Each selected id starts as an empty string rather than null, so the ?.let guard in its
     * setter never blocks an update and the !! reads in assetTypeList and typeList do not throw.
     */
    private val selectedDepartmentId = MutableLiveData("")

    private val selectedSubDepartmentId = MutableLiveData("")

    private val selectedAssetOwnerId = MutableLiveData("")

    private val selectedActivityTypeId = MutableLiveData("")
    private val mutableSelectedItem = MutableLiveData<List<WorkInfo>>()

    val registrarList = dataSource._getLocalRegistrarList()

    val structureList = dataSource._getLocalStructureList()

    val localSurveyCountStreet = dataSource._getLocalCacheStreetSurveyCount()

    /**
     * Subdepartment LiveData
     */
    val subDepartmentList = Transformations.switchMap(selectedDepartmentId) {
        dataSource._getLocalSubDepartmentList(it)
    }

    /**
     * Asset Owner LiveData
     */

    val assetOwnerList = Transformations.switchMap(selectedSubDepartmentId) {
        // An empty sub department id maps to a MutableLiveData with no value, so observers get no
        // asset owners after a reset instead of a query with a blank key.
        if (it == "") {
            MutableLiveData()
        } else {
            dataSource._getLocalAssetOwnerList(it)
        }
    }

    /**
     * Asset Type LiveData
     */
    val assetTypeList = Transformations.switchMap(selectedAssetOwnerId) {
        // Combines the current sub department with the new owner id; after setSubdepartmentId("3")
        // then setOwnerId("7"), the query receives ("3", "7").
        dataSource._getLocalAssetTypeList(selectedSubDepartmentId.value!!, it)
    }

    /**
     * Activity Type LiveData
     */
    val typeList = Transformations.switchMap(selectedActivityTypeId) {
        // Keyed by three ids, so it is queried again whenever the activity type id changes,
        // including when an upper setter resets it to an empty string.
        dataSource._getLocalMTypeList(
            selectedSubDepartmentId.value!!,
            selectedAssetOwnerId.value!!,
            it
        )
    }

    /**
     * Update Department id  for fetching related sub department list from local
     */
    fun setDepartmentId(departmentId: String) {
        selectedDepartmentId.value?.let {
            selectedDepartmentId.value = departmentId
        }
    }


    /**
     * Update subdepartment id  for fetching related asset owner list from local
     */
    fun setSubdepartmentId(subDeptId: String) {
        selectedSubDepartmentId.value?.let {
            selectedSubDepartmentId.value = subDeptId
            // Clear others
            selectedAssetOwnerId.value = ""
            // The sub department id is set before the lower ids are cleared, so the switchMaps
            // that fire on the reset read the new sub department rather than the old one.
            selectedActivityTypeId.value = ""
        }
    }

    /**
     * Update asset owner id  for fetching related asset type list from local
     */
    fun setOwnerId(ownerId: String) {
        selectedAssetOwnerId.value?.let {
            selectedAssetOwnerId.value = ownerId
            // Clear others
            selectedActivityTypeId.value = ""
        }
    }

    /**
     * Update asset type id  for fetching related activity type list from local
     */
    fun setAssetTypeId(assetTypeId: String) {
        selectedActivityTypeId.value?.let {
            selectedActivityTypeId.value = assetTypeId
        }
    }

    /**
     * Reports coroutine failures as a status message
     */

    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        // Assigning value needs the main thread; viewModelScope launches on the main dispatcher,
        // so the handler posts the message there.
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }


    fun getAgencyAndDistrictList() {
        launchDataLoad_2 {
            dataSource._saveDistrictAndRegistrar()
        }
    }

    fun getAgencySurveyList() {
        launchDataLoad_2 {
            dataSource._saveAgencyListInLocal()
        }

    }

    fun clearAgencyListInLocal(){
        launchDataLoad_2 {
            dataSource._clearAgencyListInLocal()
        }
    }


    fun getCacheData() {
        viewModelScope.launch(handler) {

            // The five fetches run concurrently; if one throws, the parent launch fails and
            // handler reports the exception instead of a crash.
            awaitAll(
                async { dataSource._getSubDepartment() },
                async { dataSource._getAssetOwner() },
                async { dataSource._getTypes() },
                async { dataSource._getConstructionStatus() },
                async { dataSource._getAssetTypes() }
            )

        }
    }

    fun getCacheStructureData() {
        viewModelScope.launch(handler) {

            // Wrapping a single call in async and awaitAll gives the same result as calling it
            // directly inside the launch.
            awaitAll(
                async { dataSource._getStructure() }
            )

        }
    }

    fun saveSurveyDetailInLocal(surveyInfo: SurveyInfo) {
        launchDataLoad_2 {
            dataSource.saveSurveyDetailsInLocal(surveyInfo)
        }
    }

    /**
     * To get survey list from server
     */
    fun getSurveyListFromServer(): LiveData<Resource<Response<List<SurveyInfo>>>> {
        return launchDataLoad {
            dataSource._getSurveyList()
        }
    }

    fun updateSurveyOnServer(surveyInfo: SurveyInfo): LiveData<Resource<Response<String>>> {
        return launchDataLoad {
            return@launchDataLoad dataSource._updateSurveyOnServer(surveyInfo)
        }
    }

    fun logout(){
        launchDataLoad_2 {
            dataSource._clearLocalCache()
        }
    }


    fun userValidationCheck(param: HashMap<String, Any>): LiveData<Resource<Response<String>>> {
        return launchDataLoad {
            return@launchDataLoad dataSource._userValidationCheck(param)
        }
    }

    /**
     * Returns the data source's LiveData for the given status as is, with no caching in this view
     * model.
     */
    fun getAgencyListFromLocal(status: String):LiveData<List<AgencyDetailInfo>> {
        return dataSource._getAgencyListFromLocal(status)
    }

    /**
     * Factory for creating this view model from a data source
     */
    companion object {
        /**
         * Passes the constructor reference so the provider can build the view model with its
         * SurveyDataSource.
         */
        val FACTORY: (SurveyDataSource) -> ViewModelProvider.NewInstanceFactory =
            singleArgViewModelFactory(::SurveyViewModel)
    }
}
