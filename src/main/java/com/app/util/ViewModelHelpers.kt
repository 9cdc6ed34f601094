/*
 * Returns a function mapping an argument to a NewInstanceFactory. Each create call ignores
 * modelClass and invokes constructor again with the captured argument.
 */
package com.app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <T : ViewModel, A> singleArgViewModelFactory(crossinline constructor: (A) -> T):
        (A) -> ViewModelProvider.NewInstanceFactory {
    return { arg: A ->
        object : ViewModelProvider.NewInstanceFactory() {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return constructor(arg) as VM
            }
        }
    }
}
