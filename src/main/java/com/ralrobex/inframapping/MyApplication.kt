/*
 * Binds the preference manager to the application context and plants Timber's release logging tree
 * when the app process starts.
 */
package com.ralrobex.inframapping

import androidx.multidex.MultiDexApplication

import com.app.data.repository.local.preference.ModelPreferencesManager
import com.app.util.ReleaseTree

import timber.log.Timber

open class MyApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        //Initialize the Model Preference instance.
        ModelPreferencesManager.with(this)
        // Timber logs nothing until a tree is planted, so earlier log calls in this process are
        // dropped.
        Timber.plant(ReleaseTree())

    }
}
