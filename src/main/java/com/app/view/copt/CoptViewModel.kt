/*
 * Holds the state for a survey screen: three master-data lists, the user's picks from each, five
 * per-category lists of locally saved records, and calls to save, delete and upload records
 * through CoptDataSource. Screens push picks in through the select methods and read them back as
 * read-only LiveData through the matching getters. The five local lists all follow surveyID, so
 * posting a new id re-points every list at once. Writes and the upload go through launchDataLoad_2
 * and launchDataLoad from BaseViewModel. Master-data fetch errors surface through getMessage.
 */
package com.app.view.copt

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.MasterType
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.CoptColdInfo
import com.app.data.repository.local.db.entity.CoptGodownInfo
import com.app.data.repository.local.db.entity.CoptOfficeInfo
import com.app.data.repository.local.db.entity.CoptOpenLandInfo
import com.app.data.repository.local.db.entity.CoptShopInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CoptViewModel(private val dataSource: CoptDataSource) : BaseViewModel() {

    /**
     * In this class only the exception handler writes this, and screens read it through
     * getMessage.
     */
    private val statusMessage = MutableLiveData<Event<String>>()
    private var mutableSecuritySelectedItem = MutableLiveData<List<MasterInfo>>()
    /**
     * Each of the three master lists is requested once, when the view model is built, with a fixed
     * MasterType code, and is never re-queried.
     */
    val securityItemList = dataSource._getSecurityList(MasterType.SecuritySystem.code)
    var mutableOtherActivitySelectedItem = MutableLiveData<List<MasterInfo>>()
    val otherItemList = dataSource._getSecurityList(MasterType.OtherActivities.code)

    var mutableGoodsSelectedItem = MutableLiveData<List<MasterInfo>>()
    val goodsList = dataSource._getSecurityList(MasterType.ColdStorageGoods.code)

    // The local lists below are re-queried whenever the survey id changes
    val surveyID = MutableLiveData<String>("123")
    /**
     * The id starts as "123", so these lists query that id until a screen posts a real one;
     * switchMap runs the query only while the result is observed.
     */
    val getLocalGodownList = surveyID.switchMap {
        dataSource._getLocalGodownList(it)
    }
    val getLocalColdList = surveyID.switchMap {
        dataSource._getLocalColdList(it)
    }
    val getLocalOpenLandList = surveyID.switchMap {
        dataSource._getLocalOpenLandList(it)
    }
    val getLocalOfficeList = surveyID.switchMap {
        dataSource._getLocalOfficeList(it)
    }
    val getLocalShopPDSList = surveyID.switchMap {
        dataSource._getLocalShopPDSList(it)
    }

    /**
     * Catches failures from coroutines launched with it, as in getMasterCacheData, and turns the
     * message into an "Error: ..." event for the screen.
     */
    val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception")
            statusMessage.value = Event("Error: ${exception.localizedMessage}")
        }
    }

    fun getMessage(): LiveData<Event<String>> {
        return statusMessage
    }
    fun getSelectedItemSecuritySystem():LiveData<List<MasterInfo>>{
        return mutableSecuritySelectedItem
    }
    fun getSelectedItemOtherActivitySystem():LiveData<List<MasterInfo>>{
        return mutableOtherActivitySelectedItem
    }
    fun getSelectedItemGoodsSystem():LiveData<List<MasterInfo>>{
        return mutableGoodsSelectedItem
    }

    /**
     * Each select call replaces the whole picked list rather than adding to it.
     */
    fun selectSecurityItem(itemllist:List<MasterInfo>) {
        mutableSecuritySelectedItem.value = itemllist
    }

    fun selectOtherActivityItem(otherlist: List<MasterInfo>) {
        mutableOtherActivitySelectedItem.value = otherlist
    }

    fun selectGoodsActivityItem(coldgoodslist: List<MasterInfo>) {
        Log.d("ABCD","SET VALUE IN Viewmodel START")
        Log.d("ABCD","LEN IS "+coldgoodslist.size)
        mutableGoodsSelectedItem.value = coldgoodslist
        Log.d("ABCD","SET VALUE IN Viewmodel END")
    }

    /**
     * Every save and delete below returns whatever launchDataLoad_2 gives for its data-source
     * call.
     */
    fun saveGodownInLocal(surveyInfo: CoptGodownInfo) = launchDataLoad_2 {
        dataSource.saveGodownInLocal(surveyInfo)
    }
    fun saveColdInLocal(surveyInfo: CoptColdInfo) = launchDataLoad_2 {
        dataSource.saveColdInLocal(surveyInfo)
    }
    fun saveOpenLandInLocal(surveyInfo: CoptOpenLandInfo) = launchDataLoad_2 {
        dataSource.saveOpenLandInLocal(surveyInfo)
    }
    fun saveOfficeInLocal(surveyInfo: CoptOfficeInfo) = launchDataLoad_2 {
        dataSource.saveOfficeInLocal(surveyInfo)
    }
    fun saveShopPDSInLocal(surveyInfo: CoptShopInfo) = launchDataLoad_2 {
        dataSource.saveShopPDSInLocal(surveyInfo)
    }
    companion object {
        /**
         * The factory builds the view model from a single CoptDataSource argument.
         */
        val FACTORY = singleArgViewModelFactory(::CoptViewModel)
    }

    /**
     * The outer async starts one child async per MasterType, so with N types N+1 coroutines run.
     * awaitAll waits on the outer one, which finishes only after all its children. Fetched values
     * are thrown away. A failing child cancels the others and reaches handler.
     */
    fun getMasterCacheData() {
        viewModelScope.launch(handler) {
            listOf(
                async {
                    MasterType.values().forEach {
                        async {
                            dataSource._getMaterData(
                                it.code
                            )
                        }
                    }
                }
            ).awaitAll()
        }
    }

    /**
     * Each call goes straight to the data source, and this class keeps no copy of the result.
     */
    fun getLocalMasterList(strCode: String):LiveData<List<MasterInfo>> {
            return dataSource._getLocalMasterList(strCode)
    }
    fun deleteGodownInfoInLocal(id: Int) = launchDataLoad_2 {
        dataSource._deleteGodownInfoInLocal(id)
    }
    fun deleteColdInfoInLocal(id: Int) = launchDataLoad_2 {
        dataSource._deleteColdInfoInLocal(id)
    }
    fun deleteOpenLandInfoInLocal(id: Int) = launchDataLoad_2 {
        dataSource._deleteOpenLandInfoInLocal(id)
    }
    fun deleteOfficeInLocal(id: Int) = launchDataLoad_2 {
        dataSource._deleteOfficeInfoInLocal(id)
    }
    fun deleteShopInLocal(id: Int) = launchDataLoad_2 {
        dataSource._deleteShopInfoInLocal(id)
    }

    /**
     * The JSON is passed on unchanged, and the caller observes the LiveData that launchDataLoad
     * returns.
     */
    fun addCooperativeSurveyNew(param: JsonObject): LiveData<Resource<Response<Any>>> {
        return launchDataLoad {
            dataSource._addCooperativeSurveyNew(param)
        }
    }
}
