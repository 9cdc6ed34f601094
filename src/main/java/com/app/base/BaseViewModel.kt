/*
 * launchDataLoad ties work to this view model and reports it through LiveData. launchDataLoad_2,
 * and its alias launchDataLoad2, run work in one scope that all view models share and that is
 * never cancelled.
 */
package com.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.data.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs data-source calls in viewModelScope, or in the app's scope when nobody waits for them. The
 * block starts at once, whether or not anybody observes the result.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Emits LOADING, then SUCCESS with the block's value or ERROR with the failure's message.
     */
    fun <T> launchDataLoad(block: suspend () -> T): LiveData<Resource<T>> {
        // Starts as LOADING, so an observer attached before the block ends sees that state first.
        val result = MutableLiveData<Resource<T>>(Resource.loading(null))
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value may be set directly; any
            // blocking work inside block must switch dispatcher itself.
            result.value = try {
                Resource.success(block())
            } catch (e: Exception) {
                Resource.error(null, e.message ?: e.toString())
            }
        }
        return result
    }

    /**
     * Fire and forget: nobody waits for the result, and a failure is dropped. The block runs in
     * the app's scope, so a save outlives the dialog (and view model) that started it.
     */
    fun launchDataLoad_2(block: suspend () -> Unit) {
        appScope.launch { runCatching { block() } }
    }

    fun launchDataLoad2(block: suspend () -> Unit) = launchDataLoad_2(block)

    private companion object {
        // SupervisorJob keeps one failed child from cancelling the others.
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
}
