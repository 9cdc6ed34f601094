/*
 * Holds the screen state for choosing a center type and tahsil, backed by a CSCMPOnlineDataSource
 * that every method delegates to. The master lists are read once when the ViewModel is built.
 * getCSCMPOnlineCacheData saves master data and then loads tahsil data in viewModelScope, and any
 * failure there is posted to message as an Event. The lookup, save and history calls pass their
 * arguments straight through to the data source.
 */
package com.app.view.cscmponline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo
import com.app.data.repository.local.db.entity.CenterDetailsMPOnlineMasterInfo
import com.app.data.repository.local.db.entity.CenterDetailsMasterInfo
import com.app.util.singleArgViewModelFactory

import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CSCMPOnlineViewModel(
    private val dataSource: CSCMPOnlineDataSource
) : BaseViewModel() {

    companion object {
        /**
         * Lets a ViewModelProvider build this class from its single data source argument.
         */
        val FACTORY = singleArgViewModelFactory(::CSCMPOnlineViewModel)
    }

    private val statusMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val message: LiveData<Event<String>>
        get() = statusMessage

    private val selectedCenterId = MutableLiveData<String>("")
    private val selectedTahsilId = MutableLiveData<String>("")

    /**
     * Catches failures from the cache-load coroutine and turns them into a one-shot error message
     * for observers.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: " + exception.localizedMessage)
    }

    /**
     * Property initializers run once at construction, so these references are fetched only once
     * per ViewModel.
     */
    val getTypeList = dataSource.getPlantMasterFromLocal()
    val getTahsilList = dataSource.getTahsilMasterFromLocal()


    fun getCSCMPOnlineCacheData(){
        viewModelScope.launch(handler) {
            // The inner async is a child of the outer one, so the outer does not finish until the
            // tahsil load has also finished. awaitAll therefore waits for both steps, and a
            // failure in either step reaches handler.
            awaitAll(
                async {
                    dataSource.saveCSCMPOnlineMasterData()
                    // Tahsil data is loaded only after the master data has been saved
                    async {
                        dataSource._getTahsil()
                    }
                }
            )
        }
    }

    fun setCenterTypeId(centerTypeId: String) {
        // Both ids start as "", so this check passes unless the value has been set to null.
        if (selectedCenterId.value != null) {
            selectedCenterId.value = centerTypeId
        }
    }

    fun setTahsilTypeId(tahsilTypeId: String) {
        if (selectedTahsilId.value != null) {
            selectedTahsilId.value = tahsilTypeId
        }
    }

    /**
     * Returns Unit and suspends the caller's coroutine until the data source call completes.
     */
    suspend fun getExistingCSCData(center_type_id: String, tahsil_id: String) {
        return dataSource._getExistingCSCData(center_type_id,tahsil_id)
    }
    fun getCSCIds(): LiveData<List<String>> {
        return dataSource._getCSCIds()
    }
    suspend fun getExistingMPOnlineData(center_type_id: String, tahsil_id: String) {
        return dataSource._getExistingMPOnlineData(center_type_id,tahsil_id)
    }
    fun getMPOnlineIds(): LiveData<List<String>> {
        return dataSource._getMPOnlineIds()
    }
    suspend fun getCSCBySidId(cscId: String): CenterDetailsMasterInfo? {
        return dataSource._getCSCDetailsByCSCIDId(cscId)
    }
    suspend fun getMPOnlineBySidId(mpOnlineID: String): CenterDetailsMPOnlineMasterInfo? {
        return dataSource._getMPOnlineDetailsByCSCIDId(mpOnlineID)
    }

    fun saveSurveyDetailInLocal(surveyInfo: CSCMPOnlineSurveyDataInfo) =
        launchDataLoad2 {
            dataSource.saveSurveyDetailsInLocal(surveyInfo)
        }
    fun listFromServer(param: HashMap<String, String>) =
        launchDataLoad {
            dataSource.HistryList(param)
        }


}
