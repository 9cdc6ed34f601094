/*
 * Holds the Ayush screen state: three selection LiveData fields drive switchMap chains that
 * re-query the data source for category types, asset names and address whenever a selection
 * changes. The category list is fetched once at construction, and survey submission and history
 * requests go through launchDataLoad from the base class. Failures while caching master data reach
 * the UI through the handler, which posts to the status message exposed as message.
 */
package com.app.view.ayush

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.AyushHistroyListnfo
import com.app.data.repository.local.db.entity.AyushMasterInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AyushViewModel(
    private val dataSource: AyushDataSource
) : BaseViewModel() {
    /**
     * Each of these starts as an empty id, so each dependent switchMap queries the data source
     * with "" once it is first observed, before any real selection.
     */
    val selectedCategoryId = MutableLiveData("")
    val selectedType: MutableLiveData<String> = MutableLiveData("")
    val selectedAyushID = MutableLiveData("")

    private val statusMessage = MutableLiveData<Event<String>>()
    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            // A failure inside async propagates to the parent launch, where the handler turns it
            // into a status message.
            val job1 = async {  dataSource.saveAyushMasterData() }

          awaitAll(job1)
        }
    }
    val getCategoryName: LiveData<List<AyushMasterInfo>> = dataSource.getCategoryAyushcenterList()
    val getCategoryTypeName: LiveData<List<AyushMasterInfo>> = Transformations.switchMap(selectedCategoryId)
    { categoryId -> dataSource.getCategoryTypeAyushcenterList(categoryId) }
    val getAyushAssetNameList: LiveData<List<AyushMasterInfo>> = Transformations.switchMap(selectedType)
    { typeId -> dataSource.getAyushAssetNameList(typeId) }

    val getAyushAdress: LiveData<String> = Transformations.switchMap(selectedAyushID)
    { ayushId -> dataSource.getAyushAdress(ayushId) }

    fun addAyushAsseturvey(param: JsonObject): LiveData<Resource<Response<Any>>> =
        launchDataLoad { dataSource._addAyushSurvey(param) }

    fun getAyushAssetHistory(param: HashMap<String, String>): LiveData<Resource<Response<List<AyushHistroyListnfo>>>> = launchDataLoad {
        dataSource.getAyushAssetHistory(
            param
        )
    }

    /**
     * Read-only view, so observers cannot post messages themselves.
     */
    val message: LiveData<Event<String>>
        get() = statusMessage

    // Reports coroutine failures to the UI through the status message
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }

    companion object {
        /**
         * Lets the view-model provider build this class from one AyushDataSource argument.
         */
        val FACTORY = singleArgViewModelFactory(::AyushViewModel)
    }
}
