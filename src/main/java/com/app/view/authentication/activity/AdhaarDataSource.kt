/*
 * Passes an asset survey JSON body straight to the repository's API interface and returns its
 * response unchanged.
 */
package com.app.view.authentication.activity

import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.util.SingletonHolder
import com.google.gson.JsonObject

class AdhaarDataSource(val repository: Repository){

    suspend fun _insertAssetSurvey(param : JsonObject): Response<Any> {
        return  repository.api.apiInterface.insertAssetSurvey(param)
    }


    /**
     * Instances come from SingletonHolder, built from a Repository.
     */
    companion object : SingletonHolder<AdhaarDataSource, Repository>(::AdhaarDataSource)
}
