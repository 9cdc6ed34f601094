package com.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.data.model.Resource
import kotlinx.coroutines.launch

/**
 * Runs data-source calls in viewModelScope. The block starts at once, whether or not anybody
 * observes the result.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Emits LOADING, then SUCCESS with the block's value or ERROR with the failure's message.
     */
    fun <T> launchDataLoad(block: suspend () -> T): LiveData<Resource<T>> {
        val result = MutableLiveData<Resource<T>>(Resource.loading(null))
        viewModelScope.launch {
            result.value = try {
                Resource.success(block())
            } catch (e: Exception) {
                Resource.error(null, e.message ?: e.toString())
            }
        }
        return result
    }

    /**
     * Fire and forget: nobody waits for the result, and a failure is dropped.
     */
    fun launchDataLoad_2(block: suspend () -> Unit) {
        launchDataLoad(block)
    }

    fun launchDataLoad2(block: suspend () -> Unit) = launchDataLoad_2(block)
}
