/*
 * Serves the excise survey screen by exposing ExciseDataSource lists as LiveData and chaining
 * premises category to type to name, so each list reloads when the previous pick changes. Survey
 * upload and history fetch return the LiveData built by launchDataLoad. Failures in the cache
 * refresh reach handler, which posts an error Event.
 */
package com.app.view.excise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.ExciseHistroyListnfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ExciseViewModel(private val dataSource: ExciseDataSource) : BaseViewModel() {
    companion object {
        val FACTORY = singleArgViewModelFactory(::ExciseViewModel)
    }

    /**
     * Writable only inside the module, while views observe the read-only message.
     */
    internal val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    private val mutableSelectedItem = MutableLiveData<List<WorkInfo>>()
    val selectedItem: LiveData<List<WorkInfo>>
        get() = mutableSelectedItem

    val workList = dataSource._getLocalWorkList()
    val getexcisePremisesCategoryList = dataSource.getExcisePremisesCategoryInfoList()

    /**
     * Starting at an empty string means that, once observed, getPremiseType("") is queried before
     * any category is chosen.
     */
    val selectedPremisesCategory = MutableLiveData<String>("")
    // Premise types follow the selected premises category
    val getPremiseTypeList = Transformations.switchMap(selectedPremisesCategory) {
        dataSource.getPremiseType(it)
    }

    val getexciseTypeOfPremisesList = dataSource.getExciseTypeOfPremisesInfoList()
    val getExciseConstructionConditionInfoList = dataSource.getExciseConstructionConditionInfoList()
    /**
     * Same empty-string start as selectedPremisesCategory, so getPremiseName("") runs first.
     */
    val selectedPremisesTypeID = MutableLiveData<String>("")
    // Premise names follow the selected premises type
    val getPremiseNameList  = Transformations.switchMap(selectedPremisesTypeID) {
        dataSource.getPremiseName(it)
    }

    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            // Both calls share one async block, so the work list load starts only after the master
            // list call returns, and awaitAll waits on that single job.
            awaitAll(async {
                dataSource._getAllMasterExciseList()
                dataSource._getWorkList()
            })
        }
    }

    /**
     * An exception thrown in the async child fails the parent launch and ends up here.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }

    /**
     * Replaces the whole selection, so an empty list clears it.
     */
    fun selectItem(itemllist: List<WorkInfo>) {
        mutableSelectedItem.value = itemllist
    }

    fun addExciseSurvey(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
            dataSource._addExciseSurvey(param)
        }
    }

    fun getExciseHistroyListnfo(param: HashMap<String, String>): LiveData<Resource<Response<List<ExciseHistroyListnfo>>>> {
        return launchDataLoad {
            dataSource.getExciseHistroyListnfo(param)
        }
    }
}
