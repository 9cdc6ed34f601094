package com.app.view.authentication.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.BuildingInfo
import com.app.data.repository.local.db.entity.BuildingRepairInfo
import com.app.data.repository.local.db.entity.BuildingRepairRequestInfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * ViewModel for the building screens.
 *
 * @property dataSource Handles the data logic from the source, coroutines is used.
 */
class BuildingViewModel(private val dataSource: BuildingDataSource): BaseViewModel(){


    /**
     * Returns status message as a live data of type [Event].
     */
    val message: LiveData<Event<String>>
        get() = statusMessage
    /**
     * Kept private so only this view model can post; observers see it read-only through the
     * message getter.
     */
    private val statusMessage = MutableLiveData<Event<String>>()


    /**
     * Returns the locally stored buildings as a live data of type [BuildingInfo].
     */

     val buildingList: LiveData<List<BuildingInfo>> = dataSource._getLocalBuildingList()

     /**
      * Exposes the work items chosen by the user; empty until selectItem is called.
      */
     val selectedItem: LiveData<List<WorkInfo>>
        get() = mutableSelectedItem

     private val mutableSelectedItem = MutableLiveData<List<WorkInfo>>()

     /**
      * Room-style local list, read once at construction; later refreshes arrive through this same
      * LiveData.
      */
     val buildingRepairList: LiveData<List<BuildingRepairInfo>> = dataSource._getLocalBuildingRepairList()

     val workList: LiveData<List<WorkInfo>> = dataSource._getLocalWorkList()

    /**
     * Loads the work list and then the building list through the data source.
     */
    fun getWorkListBuilding() = launchDataLoad_2{
        // Both loads run in one block, so the building list is requested only after the work list
        // call returns.
        dataSource._getWorkList()
        dataSource._getBuildingList()
    }

    /**
     * Loads the building repair list through the data source.
     */
    fun getWorkListOrRepairBuilding() = launchDataLoad_2{
        dataSource._getBuildingRepairList()
    }

    /**
     * get Repair  data from api

     * Returns Repair data as a live data of type [BuildingRepairRequestInfo].
     */
    fun getRepairrequestsById( param:JSONObject): LiveData<Resource<Response<List<BuildingRepairRequestInfo>>>> {
        // Each call returns a new LiveData, so the caller must observe the result of every request
        // separately.
        return launchDataLoad{dataSource._getRepairrequestsById(param)}
    }

    /**
     * add new Building data through the data source
     */
    fun addBuilding(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
                 dataSource._addBuilding(param)
        }
    }

    /**
     * select from work list content
     */
    fun selectItem(itemllist: List<WorkInfo>){
        // Set with value, so this must be called on the main thread.
        mutableSelectedItem.value = itemllist
    }

    /**
     * add new Building repair request through the data source
     */
    fun addBuildingRepairRequest(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
            dataSource._addBuildingRepairRequest(param)
        }
    }

    /**
     * add new Building work completion data through the data source
     */
    fun addBuildingWorkCompleted(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
            dataSource._addBuildingWorkCompleted(param)
        }
    }

    companion object {
        /**
         * Lets ViewModelProviders build this view model with its data source argument.
         */
        val FACTORY = singleArgViewModelFactory(::BuildingViewModel)
    }
}
