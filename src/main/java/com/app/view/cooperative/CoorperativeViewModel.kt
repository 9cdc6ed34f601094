/*
 * Backs the cooperative survey screens with one CooperativeDataSource. Master lists are read once
 * when the view model is built. Filtered lists are re-queried through switchMap whenever the
 * screens set one of the selection holders (surveyID, selectedsocietyID or
 * blockIDAndAnotherParam). Server submissions go through launchDataLoad and come back as a
 * LiveData of Resource, while local saves and deletes are handed to launchDataLoad_2 and return no
 * result to the caller. Failures while loading master data reach the UI once, through message.
 */
package com.app.view.cooperative

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.CoorperativeAssetnfo
import com.app.data.repository.local.db.entity.CoorperativeBlockInfo
import com.app.data.repository.local.db.entity.CoorperativeBuildingInfo
import com.app.data.repository.local.db.entity.CoorperativeCSCInfo
import com.app.data.repository.local.db.entity.CoorperativeColdStorageInfo
import com.app.data.repository.local.db.entity.CoorperativeCorgynfo
import com.app.data.repository.local.db.entity.CoorperativeDharmkataInfo
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
import com.app.data.repository.local.db.entity.CoorperativeOfficeInfo
import com.app.data.repository.local.db.entity.CoorperativeOpenLandInfo
import com.app.data.repository.local.db.entity.CoorperativePermisesynfo
import com.app.data.repository.local.db.entity.CoorperativeProjectInfo
import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo
import com.app.data.repository.local.db.entity.CoorperativeSocietynfo
import com.app.data.repository.local.db.entity.CoorperativeStatusInfo
import com.app.data.repository.local.db.entity.CoptHistoryListInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Built through FACTORY, which passes the single CooperativeDataSource argument to this
 * constructor.
 */
class CoorperativeViewModel(private val dataSource: CooperativeDataSource) : BaseViewModel() {
    /**
     * Starts as an empty string, so getCooperativeCorgListBySociety runs its first query with ""
     * as soon as it is observed; every later assignment runs the query again.
     */
    val selectedsocietyID = MutableLiveData<String>("")
    val selectedSocityNumber = MutableLiveData<String>("")
    /**
     * Has no initial value, so getCooperativeCorgList emits nothing until a block and society pair
     * is set; each new assignment queries again.
     */
    val blockIDAndAnotherParam = MutableLiveData<BlockIDAndAnotherParam>()
    val doneSurveyPremisesID = MutableLiveData<String>("")
    /**
     * Wrapped in Event so that one error text is handled once, not shown again every time an
     * observer re-subscribes.
     */
    private val statusMessage = MutableLiveData<Event<String>>()
    private val mutableSelectedItem = MutableLiveData<List<CoorperativeGoodsInfo>>()
    val message: LiveData<Event<String>> get() = statusMessage
    val selectedItem: LiveData<List<CoorperativeGoodsInfo>> get() = mutableSelectedItem
    val goodsList: LiveData<List<CoorperativeGoodsInfo>> = dataSource._getLocalGoodsList()
    val surveyID = MutableLiveData("")
    /**
     * Replaces the whole shared selection with the given list instead of adding to it; observers
     * of selectedItem get the new list.
     */
    fun selectItem(itemllist: List<CoorperativeGoodsInfo>) {
        mutableSelectedItem.value = itemllist
    }

    /**
     * The four loads run one after another inside a single async, and awaitAll only waits for that
     * one job. If one load throws, the loads after it do not run and the exception reaches
     * handler.
     */
    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            awaitAll(
                async {
                    dataSource._getAllMasterCSMList()
                    dataSource._getAllMasterpacsList()
                    dataSource._getAllOtherList()
                    dataSource._getBlockList()
                }
            )
        }
    }

    /**
     * The handler is assigned when the object is built, so it is ready before any call to
     * getMasterCacheData. A null localizedMessage gives the text "Error: null".
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }

    /**
     * Every call returns a new LiveData, so callers must observe the returned instance to see the
     * upload result.
     */
    fun addCooperativeSurvey(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
            dataSource._addCooperativeSurvey(param)
        }

    }
    /**
     * Has the same shape as addCooperativeSurvey but calls the data source's
     * _addCooperativeSurveyNew instead.
     */
    fun addCooperativeSurveyNew(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
            dataSource._addCooperativeSurveyNew(param)
        }

    }

    /**
     * Nothing is returned, so the caller sees the saved row only through the getLocal* lists for
     * the current surveyID.
     */
    fun saveSurveyDetailInLocal(surveyInfo: CoorperativeBuildingInfo) {
        launchDataLoad_2 {
            dataSource.saveSurveyDetailsInLocal(surveyInfo)
        }
    }

    /**
     * The query parameters are passed to the data source as a string map without being checked.
     */
    fun getCoorperativeAssetHistoryNew(param: HashMap<String, String>): LiveData<Resource<Response<List<CoptHistoryListInfo>>>> {

        return launchDataLoad {

            dataSource.getCoorperativeHistoryNew(param)

        }


    }

    /**
     * This version has a block body, so it returns Unit. The one-line deletes below return
     * whatever launchDataLoad_2 returns.
     */
    fun deleteBuildingInfoInLocal(areaId: Int) {
        launchDataLoad_2 {
            dataSource._deleteBuildingInfoInLocal(areaId)
        }
    }

    /**
     * Each of these one-line deletes removes a local row of its own kind, chosen by row id.
     */
    fun deleteColdStorageInfoInLocal(id: Int) = launchDataLoad_2 { dataSource.deleteColdStorageInfoInLocal(id) }
    fun deleteCSCInfoInLocal(id: Int) = launchDataLoad_2 { dataSource.deleteCSCInfoInLocal(id) }
    fun deleteDharmkataInfoInLocal(id: Int) = launchDataLoad_2 { dataSource.deleteDharmkataInfoInLocal(id) }
    fun deleteOfficeInfoInLocal(id: Int) = launchDataLoad_2 { dataSource.deleteOfficeInfoInLocal(id) }
    fun deleteOpenLandInfoInLocal(id: Int) = launchDataLoad_2 { dataSource.deleteOpenLandInfoInLocal(id) }
    fun deleteShopPDSInfoInLocal(id: Int) = launchDataLoad_2 { dataSource.deleteShopPDSInfoInLocal(id) }

    /**
     * Each save method below hands one local record type to its matching data source save, which
     * the getLocal* list for that type then shows.
     */
    fun saveColdStorageDetailInLocal(surveyInfo: CoorperativeColdStorageInfo) {
        launchDataLoad_2 {
            dataSource.saveColdStorageDetailInLocal(surveyInfo)
        }
    }

    fun saveCSCDetailInLocal(surveyInfo: CoorperativeCSCInfo) {
        launchDataLoad_2 {
            dataSource.saveCSCDetailInLocal(surveyInfo)
        }
    }

    fun saveDharmkataDetailInLocal(surveyInfo: CoorperativeDharmkataInfo) {
        launchDataLoad_2 {
            dataSource.saveDharmkataDetailInLocal(surveyInfo)
        }
    }

    fun saveOfficeDetailInLocal(surveyInfo: CoorperativeOfficeInfo) {
        launchDataLoad_2 {
            dataSource.saveOfficeDetailInLocal(surveyInfo)
        }
    }

    fun saveOpenLandDetailInLocal(surveyInfo: CoorperativeOpenLandInfo) {
        launchDataLoad_2 {
            dataSource.saveOPenLandDetailInLocal(surveyInfo)
        }
    }

    fun saveShopPDSDetailInLocal(surveyInfo: CoorperativeShopPDSInfo) {
        launchDataLoad_2 {
            dataSource.saveSHOPPDSDetailInLocal(surveyInfo)
        }
    }

    /**
     * Master lists like this one are fetched once when the view model is built and are not
     * filtered by any selection.
     */
    val getCooperativeSocietyList: LiveData<List<CoorperativeSocietynfo>> =
        dataSource.getCoorperativeSocietynfoList()
    val getCooperativePremisesList: LiveData<List<CoorperativePermisesynfo>> =
        dataSource.getCoorperativePremisesList()
    /**
     * Each new BlockIDAndAnotherParam swaps in the data source's query for that block and society,
     * and the previous source is dropped.
     */
    val getCooperativeCorgList: LiveData<List<CoorperativeCorgynfo>> =
        blockIDAndAnotherParam.switchMap { param ->
            dataSource.getCoorperativeCorgynfoList(param.blockID,param.societyID)
        }
    /** The first-version form has no block: its organisations are the society's in the user's district. */
    val getCooperativeCorgListBySociety: LiveData<List<CoorperativeCorgynfo>> =
        selectedsocietyID.switchMap { dataSource.getCoorperativeCorgynfoList(it) }
    /**
     * The block list is read from the data source without any filter.
     */
    val getCooperativeBLockList: LiveData<List<CoorperativeBlockInfo>> =
            dataSource.getCoorperativeBlockList()
    val getCoorperativeAssetnfoList: LiveData<List<CoorperativeAssetnfo>> =
        dataSource.getCoorperativeAssetnfoList()
    val getCoorperativeProjectInfoList: LiveData<List<CoorperativeProjectInfo>> =
        dataSource.getCoorperativeProjectInfoList()
    val getCoorperativeGoodsInfoList: LiveData<List<CoorperativeGoodsInfo>> =
        dataSource.getCoorperativeGoodsInfoList()
    val getCooperativeStatusList: LiveData<List<CoorperativeStatusInfo>> =
        dataSource.getCoorperativeStatusInfoList()

    /**
     * All seven getLocal* lists are keyed by the same surveyID. Because surveyID starts as "",
     * they first query with an empty id, and changing surveyID re-queries every observed list.
     */
    val getLocalBuildingList: LiveData<List<CoorperativeBuildingInfo>> =
        surveyID.switchMap { id ->
            dataSource._getLocalBuildingList(id)
        }

    val getLocalColdStorageList: LiveData<List<CoorperativeColdStorageInfo>> =
        surveyID.switchMap { surveyID ->
            dataSource._getLocalColdStorageList(surveyID)
        }

    val getLocalCSCStorageList: LiveData<List<CoorperativeCSCInfo>> =
        surveyID.switchMap { id ->
            dataSource._getLocalCSCStorageList(id)
        }

    val getLocalDharmakataStorageList: LiveData<List<CoorperativeDharmkataInfo>> =
        surveyID.switchMap { id ->
            dataSource._getLocalDharmkataStorageList(id)
        }

    val getLocalOfficeStorageList: LiveData<List<CoorperativeOfficeInfo>> =
        surveyID.switchMap { id ->
            dataSource._getLocalOfficeStorageList(id)
        }

    val getLocalOpenLandStorageList: LiveData<List<CoorperativeOpenLandInfo>> =
        surveyID.switchMap { id ->
            dataSource._getLocalOPenLandStorageList(id)
        }

    val getLocalShoPDSStorageList: LiveData<List<CoorperativeShopPDSInfo>> =
        surveyID.switchMap { id ->
            dataSource._getLocalShopPDSStorageList(id)
        }

    /**
     * Carries the block id and society id together, so one assignment changes both filters of
     * getCooperativeCorgList at the same time.
     */
    data class BlockIDAndAnotherParam(val blockID:String,val societyID:String)

    companion object {
        /**
         * Screens obtain the view model through this factory, which supplies the
         * CooperativeDataSource as its only constructor argument.
         */
        val FACTORY =
            singleArgViewModelFactory(::CoorperativeViewModel)
    }
}
