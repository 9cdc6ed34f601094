/*
 * Gives the screen three lists of locally stored plant master rows, one each for the flags "SP",
 * "GR" and "ST", plus a refresh call. getPlantCacheData runs the network-to-database sync in
 * viewModelScope. Because the lists observe the table, a successful sync reaches observers with no
 * further call. Any failure is turned into a message string on message.
 */
package com.app.view.plant

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.repository.local.db.entity.PlantMasterInfo
import com.app.util.singleArgViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class PlantViewModel(
    private val dataSource: PlantDataSource
) : BaseViewModel() {
    companion object {
        val FACTORY: (PlantDataSource) -> ViewModelProvider.NewInstanceFactory =
            singleArgViewModelFactory(::PlantViewModel)
    }
    private val plant_value = MutableLiveData<String>("")

    private val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage


    /**
     * Receives exceptions from the sync coroutine, whether from a request or the database, and
     * posts them as an error message.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
}
    /**
     * Built once at construction, so each query stays bound to its flag for the view model's
     * lifetime.
     */
    val getPlantName: LiveData<List<PlantMasterInfo>> = dataSource.getPlantMasterFromLocal("SP")
    val getPlantNameGR: LiveData<List<PlantMasterInfo>> = dataSource.getPlantMasterFromLocal("GR")
    val getPlantNameST: LiveData<List<PlantMasterInfo>> = dataSource.getPlantMasterFromLocal("ST")

    fun getPlantCacheData(){
        // An exception from the async block is passed up to this launch, where the handler
        // receives it.
        viewModelScope.launch(handler){
            val result = listOf(
                async { dataSource.savePlantMasterData() },
            )
            result.awaitAll()
        }
    }
}
