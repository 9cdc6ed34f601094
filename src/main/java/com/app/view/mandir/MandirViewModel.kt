/*
 * Exposes district, tahsil and master lists that are read from a local source, and loads remote
 * master data into that source. Setting selectedDistrictID re-runs the local tahsil query.
 * getMasterCacheData runs the three master loads in one coroutine, and any failure there reaches
 * handler, which posts an error Event that getMessage exposes. addTempleDharamshala sends a JSON
 * payload through launchDataLoad.
 */
package com.app.view.mandir

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.TempleMasterInfo
import com.app.data.repository.local.db.entity.TempleTahsilnfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MandirViewModel(private val dataSource: MandirDataSource) : BaseViewModel() {

    private val plant_value = MutableLiveData<String>("")
    private val statusMessage = MutableLiveData<Event<String>>()

    val districtList: LiveData<List<DistrictInfo>> = dataSource._getLocalDistrictList()
    val selectedDistrictID = MutableLiveData<String>("")


    /**
     * Each new value of selectedDistrictID drops the previous query and switches to the tahsil
     * list for that district.
     */
    val subTahsilList: LiveData<List<TempleTahsilnfo>> =
            Transformations.switchMap(selectedDistrictID) { districtId ->
                dataSource._getLocalTahsilList(districtId)
            }

    // Logs the failure and reports it to the UI as an error message
    val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        // Runs only for exceptions that escape a coroutine launched with this handler, such as the
        // one in getMasterCacheData.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception")
            statusMessage.value = Event("Error: ${exception.localizedMessage}")
        }
    }

    /**
     * The three master lists use the same local query and differ only in the type code they pass.
     */
    val getOwnerShipName: LiveData<List<TempleMasterInfo>> =
        dataSource.getTempleMasterFromLocal("O")

    val getTerritorialSataus: LiveData<List<TempleMasterInfo>> =
        dataSource.getTempleMasterFromLocal("R")

    val getAmountSalary: LiveData<List<TempleMasterInfo>> =
        dataSource.getTempleMasterFromLocal("S")

    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            // The three loads run one after another inside a single async, so a failure skips the
            // later loads and passes up to the launch, where handler receives it.
            val all = listOf(
                async {
                    dataSource._getDistricts()
                    dataSource.saveTempleMasterData()
                    dataSource._getTehsilMaster()
                })
            all.awaitAll()
        }
    }


    /**
     * Returned as LiveData so that callers cannot post messages themselves.
     */
    fun getMessage(): LiveData<Event<String>> {
        return statusMessage
    }


    companion object {
        val FACTORY = singleArgViewModelFactory(::MandirViewModel)
    }


    fun addTempleDharamshala(param: JsonObject): LiveData<Resource<Response<Any>>> =
        launchDataLoad {

            dataSource._addTempleDharamshala(param)

        }


}
