/*
 * Holds splash state: a loading flag that starts true and that waitAndPush sets to false after the
 * given delay, plus a read of the stored login flag. FACTORY builds instances from a Repository.
 * The delay runs in viewModelScope, so it is cancelled if the view model is cleared first.
 */
package com.app.view.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.repository.Repository
import com.app.util.singleArgViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(val repository: Repository) : BaseViewModel() {

    private val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    companion object {
        val FACTORY: (Repository) -> ViewModelProvider.NewInstanceFactory = singleArgViewModelFactory(::SplashViewModel)
    }

    fun isLoading(): MutableLiveData<Boolean> = isLoading

    /**
     * method to delay activity redirection.
     */
    fun waitAndPush(secondsInMillis: Long) {
        viewModelScope.launch {
            delay(secondsInMillis)
            isLoading.value = false
        }
    }

    fun isUserLoggedIn(): Boolean {
        return repository.localStorage.appPreference.userLoggedIn
    }
}
