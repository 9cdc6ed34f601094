/*
 * Construction goes only through the companion SingletonHolder, which is given a Context. The
 * repository then exposes the Api and LocalStorage obtained from their own getInstance calls.
 */
package com.app.data.repository

import android.content.Context
import com.app.data.repository.local.LocalStorage
import com.app.data.repository.remote.Api
import com.app.util.SingletonHolder

class Repository private constructor(context: Context) {
    internal val api: Api = Api.getInstance()
    internal val localStorage: LocalStorage = LocalStorage.getInstance(context)

    fun getApi() = api
    fun getLocalStorage() = localStorage

    companion object : SingletonHolder<Repository, Context>(::Repository)
}
