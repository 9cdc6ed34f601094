/*
 * Connects a GISDataSource to the UI. It exposes three master lists as LiveData taken from the
 * data source, and getMasterCacheData refreshes them in the background. Survey submission and the
 * two center history requests are passed through launchDataLoad. A failure in the refresh
 * coroutine becomes an Event message that observers read through getMessage.
 */
package com.app.view.gissurvey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.GISCenterListnfo
import com.app.data.repository.local.db.entity.GisAssetStatusInfo
import com.app.data.repository.local.db.entity.GisAssetTypeInfo
import com.app.data.repository.local.db.entity.GisCenterNameilnfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class GISViewModel(private val dataSource: GISDataSource) : BaseViewModel() {

    private val statusMessage = MutableLiveData<Event<String>>()

    fun getMessage(): LiveData<Event<String>> {
        return statusMessage
    }

    /**
     * This handler covers only coroutines launched with it, which here means the
     * getMasterCacheData refresh.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }

    /**
     * These three lists are fetched once, when the view model is built, so observers keep the same
     * LiveData objects while getMasterCacheData refreshes them.
     */
    val getCenterName: LiveData<List<GisCenterNameilnfo>> = dataSource.getWebGiscenterList()

    val getAssetTypeName: LiveData<List<GisAssetTypeInfo>> = dataSource.getWebGisAssetList()

    val getAssetStatus: LiveData<List<GisAssetStatusInfo>> = dataSource.getWebGisAssetStatusList()

    companion object {
        // This factory passes a GISDataSource into the constructor, because the default factory
        // cannot supply constructor arguments.
        val FACTORY: (GISDataSource) -> ViewModelProvider.NewInstanceFactory = singleArgViewModelFactory(::GISViewModel)
    }

    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            // Refreshes the cached master lists one after another
            awaitAll(async {
                // All three calls sit in one async block, so they run in order. If one throws, the
                // later calls are skipped and the handler posts the error.
                dataSource._getWebGiscenterList()
                dataSource._getWebGisAssetType()
                dataSource._getWebGisAssetStatus()
            })
        }
    }

    fun addGISAsseturvey(param: JsonObject): LiveData<Resource<Response<Any>>> =
        launchDataLoad { dataSource._addGISSurvey(param) }

    /**
     * This method and getGISCenterAssetHistory return the same result type but call different
     * data-source methods with the same param map.
     */
    fun centerlistFromServer(param: HashMap<String, String>): LiveData<Resource<Response<List<GISCenterListnfo>>>> = launchDataLoad {
        dataSource.centerNameHistryList(param)
    }

    fun getGISCenterAssetHistory(param: HashMap<String, String>): LiveData<Resource<Response<List<GISCenterListnfo>>>> =
        launchDataLoad { dataSource.getGISCenterAssetHistory(param) }
}
