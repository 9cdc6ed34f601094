/*
 * Connects street-survey screens to a StreetSurveyDataSource: lookup lists come from the
 * repository once at construction, while saving and the server history call go through
 * launchDataLoad. getCacheStreetData loads the master data, and any exception it throws becomes an
 * error Event on message.
 */
package com.app.view.street

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.repository.local.db.entity.StreetSurveyInfo
import com.app.util.singleArgViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class StreetSurveyViewModel(private val repository: StreetSurveyDataSource) :
    BaseViewModel() {

    /**
     * The handler is the only code here that writes this; screens read it through message.
     */
    private val statusMessage = MutableLiveData<Event<String>>()

    /* Local List */
    val streetFrunitureTypeList = repository._getstreetFrunitureTypeList()
    val structureList = repository._getLocalStructureList()
    val streetClassList = repository._getstreetClassList()
    val streetSubClassList = repository._getstreetSubClassList()
    val fuelStationTypeList = repository._getFuelStationTypeList()

    val message: LiveData<Event<String>>
        get() = statusMessage

    fun saveStreetSurveyDetailInLocal(surveyInfo: StreetSurveyInfo) {
        launchDataLoad {
            return@launchDataLoad repository.saveSurveyDetailsInLocal(surveyInfo)
        }
    }

    /**
     * The caller must be in a coroutine; status goes to the repository unchanged.
     */
    suspend fun getAllStreetDraftsSurvey(status: Int):List<StreetSurveyInfo>{
        return repository._getLocalStreetSurveyDataList(status)
    }

    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }

    fun getCacheStreetData() {
        viewModelScope.launch(handler) {
            // The single async runs all five calls one after another, so an exception skips the
            // calls after it.
            awaitAll(async {
                repository._getStructure()
                repository._getGetStreetFurnitureMaster()
                repository._getStreetClassMaster()
                repository._getStreetSubClassMaster()
                repository._getFuelStationType()
            })
        }
    }
    /* End of Local List */

    fun listFromServer(param: HashMap<String, String>) =
        launchDataLoad {
            repository.streetHistryList(param)
        }


    companion object {
        /**
         * Passes the repository into the constructor.
         */
        val FACTORY = singleArgViewModelFactory(::StreetSurveyViewModel)
    }
}
