/*
 * Exposes the asset survey insert to the UI as observable LiveData, passing the network call to
 * AdhaarDataSource through launchDataLoad from BaseViewModel.
 */
package com.app.view.authentication.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

class AdhaarViewModel(private val dataSource: AdhaarDataSource) : BaseViewModel() {
    private val statusMessage = MutableLiveData<Event<String>>()

    fun insertAssetSurvey(param : JsonObject) : LiveData<Resource<Response<Any>>> {
        // launchDataLoad turns the suspend data source call into the LiveData of Resource that
        // this method returns.
        return launchDataLoad { dataSource._insertAssetSurvey(param)}
    }


    companion object {
        /**
         * Factory that builds the ViewModel with its data source, for use with ViewModelProvider.
         */
        val FACTORY: (AdhaarDataSource) -> ViewModelProvider.NewInstanceFactory =
            singleArgViewModelFactory(::AdhaarViewModel)
    }

    val message : LiveData<Event<String>>
        get() = statusMessage
}
