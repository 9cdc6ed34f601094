/*
 * Declares the Retrofit contract for street-furniture surveys. It has parameterless GETs for the
 * class, subclass, structure, fuel-station-type and furniture master lists, a history lookup
 * posted with a string map, and a survey submission posted as a JsonObject.
 * RetrofitService.createService builds the proxy from this interface and a base URL, and each
 * suspend call returns the app's Response wrapper.
 */
package com.app.data.repository.remote

import com.app.data.model.Response
import com.app.data.repository.local.db.entity.FuelStationTypeInfo
import com.app.data.repository.local.db.entity.StreetClassInfo
import com.app.data.repository.local.db.entity.StreetFrunitureHistorySurveyInfo
import com.app.data.repository.local.db.entity.StreetFurnitureInfo
import com.app.data.repository.local.db.entity.StreetSubClassInfo
import com.app.data.repository.local.db.entity.StructureInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface StreetApiInterface {

    @GET("rest/getClassJson")
    suspend fun getGetClass(): Response<List<StreetClassInfo>>

    @GET("rest/getSubClassJson")
    suspend fun getGetSubClass(): Response<List<StreetSubClassInfo>>

    @POST("rest/getAssetFurnitureRPTMob")
    suspend fun getStreetFrunitureSurveyHistory(@Body params: HashMap<String, String>): Response<List<StreetFrunitureHistorySurveyInfo>>

    @GET("rest/GetStructureMaster")
    suspend fun getStructure(): Response<List<StructureInfo>>

    @GET("rest/getFuelStationType")
    suspend fun getFuelStationType(): Response<List<FuelStationTypeInfo>>

    /**
     * Uses the same relative path as ApiInterface.submitSurvey. The payload is read as a String.
     */
    @POST("rest/setSurveyRegjsonNew")
    suspend fun submitStreetSurvey(@Body params: JsonObject): Response<String>

    @GET("rest/GetStreetFurnitureMaster")
    suspend fun getGetStreetFurnitureMaster(): Response<List<StreetFurnitureInfo>>



}
