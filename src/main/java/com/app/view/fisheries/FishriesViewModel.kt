/*
 * Serves fisheries survey screens: fixed master lists are read from local storage by type code,
 * while the sub-activity, block and village lists are re-queried whenever the selected activity or
 * district ID changes. getMasterCacheData refreshes district and master data in a coroutine, and
 * any exception it throws reaches the UI through getMessage. Survey submission, history loading
 * and village-code lookup are passed on to the data source.
 */
package com.app.view.fisheries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.FisheriesHistorySurveyInfo
import com.app.data.repository.local.db.entity.FisheriesMasterInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class FishriesViewModel(
    private val dataSource: FisheriesDataSource
) : BaseViewModel() {

    private val statusMessage = MutableLiveData<Event<String>>()
    /**
     * Starts as an empty string; every new value re-runs both the block and village queries,
     * because both switchMaps observe it.
     */
    val selectedDistrictID: MutableLiveData<String> = MutableLiveData("")
    val selectedActivityID: MutableLiveData<String> = MutableLiveData("")
    /**
     * Only the getMasterCacheData launch installs this handler, so failures elsewhere are not
     * reported through statusMessage.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: " + exception.localizedMessage)
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::FishriesViewModel)
    }

    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            // A single async block runs the district fetch and then the master save in order, so
            // awaitAll waits for just that one job.
            var deferred = arrayOf(
                async {
                    dataSource._getDistricts()
                    dataSource.saveFishriesMasterData()
                }
            )
            awaitAll(*deferred)
        }
    }

    //Getting financial year list
    val getFinancialYear = dataSource.getFisheriesMasterFromLocal("FY")
    //Getting category main list
    val getFisheriesCategory = dataSource.getFisheriesMasterFromLocal("CA")
    //Getting activity list
    val getFisheriesActivity = dataSource.getFisheriesMasterFromLocal("FA")

    //Getting sub activity list
    val getFisheriesSubActivity = Transformations.switchMap(selectedActivityID) {
        // Re-queried with the "FSA" type each time selectedActivityID emits.
        dataSource.getFisheriesMasterSubActitivFromLocal(it, "FSA")
    }
    //Getting gender list
    val getFisheriesGender = dataSource.getFisheriesMasterFromLocal("GN")

    //Getting district list
    val districtList = dataSource._getLocalDistrictList()

    //Getting block list
    val getFisheriesBlock =
        Transformations.switchMap(selectedDistrictID) {
            dataSource._getLocalBlockVillageList(it, "BL")
        }

    //Getting village list
    val getFisheriesVillage =
        Transformations.switchMap(selectedDistrictID) {
            dataSource._getLocalBlockVillageList(it, "VL")
        }

    fun addFisheriesSurvey(param: JsonObject) = launchDataLoad {
        dataSource._addFisheriesSurvey(param)
    }

    fun listFromServer(param: HashMap<String, String>) = launchDataLoad {
        dataSource.fishriesHistryList(param)
    }

    /**
     * Suspending, so callers need a coroutine, and the result may be null.
     */
    suspend fun getVillageCode(villageName: String): String? = dataSource.getVillageCode(villageName)

    /**
     * Exposes status messages so the UI can observe them.
     */
    fun getMessage(): LiveData<Event<String>> {
        // Returned as read-only LiveData, so only this ViewModel can post messages.
        return statusMessage
    }

}
