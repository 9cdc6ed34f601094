/*
 * Declares the Retrofit contract for the app's main backend. Each suspend function maps to one
 * relative path under rest/, and the proxy that RetrofitService.createService builds turns each
 * call into an HTTP request. Input goes in as a HashMap or a Gson JsonObject serialised as the
 * JSON body, or as nothing for the parameterless calls. Gson parses every reply into the app's own
 * Response wrapper, holding an entity, a list of entities, a String or an untyped value. Several
 * paths are declared more than once with different reply types, so the method a caller picks
 * decides how the same JSON is read.
 */
package com.app.data.repository.remote

import com.app.data.model.Response
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.data.repository.local.db.entity.AssetOwnerInfo
import com.app.data.repository.local.db.entity.AssetStatusInfo
import com.app.data.repository.local.db.entity.AssetTypeInfo
import com.app.data.repository.local.db.entity.AyushHistroyListnfo
import com.app.data.repository.local.db.entity.AyushMasterInfo
import com.app.data.repository.local.db.entity.BuildingInfo
import com.app.data.repository.local.db.entity.BuildingRepairInfo
import com.app.data.repository.local.db.entity.BuildingRepairRequestInfo
import com.app.data.repository.local.db.entity.CSCMPOnlineMaster
import com.app.data.repository.local.db.entity.CSCMpOnlineSurveyInfo
import com.app.data.repository.local.db.entity.CenterDetailsMPOnlineMasterInfo
import com.app.data.repository.local.db.entity.CenterDetailsMasterInfo
import com.app.data.repository.local.db.entity.CoorperativeAssetnfo
import com.app.data.repository.local.db.entity.CoorperativeBlockInfo
import com.app.data.repository.local.db.entity.CoorperativeCorgynfo
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
import com.app.data.repository.local.db.entity.CoorperativeHistroyListnfo
import com.app.data.repository.local.db.entity.CoorperativePermisesynfo
import com.app.data.repository.local.db.entity.CoorperativeProjectInfo
import com.app.data.repository.local.db.entity.CoorperativeSocietynfo
import com.app.data.repository.local.db.entity.CoorperativeStatusInfo
import com.app.data.repository.local.db.entity.CoptHistoryListInfo
import com.app.data.repository.local.db.entity.DepartmentInfo
import com.app.data.repository.local.db.entity.DesignationInfo
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.DistrictRegistrarInfo
import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo
import com.app.data.repository.local.db.entity.ExciseHistroyListnfo
import com.app.data.repository.local.db.entity.ExciseNameInfo
import com.app.data.repository.local.db.entity.ExcisePremisesCategoryInfo
import com.app.data.repository.local.db.entity.ExcisePremisesTypeInfo
import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo
import com.app.data.repository.local.db.entity.FisheriesHistorySurveyInfo
import com.app.data.repository.local.db.entity.FisheriesMasterInfo
import com.app.data.repository.local.db.entity.GISCenterListnfo
import com.app.data.repository.local.db.entity.GisAssetStatusInfo
import com.app.data.repository.local.db.entity.GisAssetTypeInfo
import com.app.data.repository.local.db.entity.GisCenterNameilnfo
import com.app.data.repository.local.db.entity.MTypeInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.data.repository.local.db.entity.PlantMasterInfo
import com.app.data.repository.local.db.entity.StructureInfo
import com.app.data.repository.local.db.entity.SubDepartmentInfo
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.data.repository.local.db.entity.TahsilMasterInfo
import com.app.data.repository.local.db.entity.TempleMasterInfo
import com.app.data.repository.local.db.entity.TempleTahsilnfo
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.data.repository.local.db.entity.WorkInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Api Interface Class Of All Interface
 */
interface ApiInterface {

    /**
     * Gson writes the map as a JSON object body, and with HashMap<String, Any> each value keeps
     * its runtime JSON type, so a number stays a number. Response here is the app's model, not
     * retrofit2.Response, so a non-2xx status makes this suspend call throw HttpException instead
     * of returning a value.
     */
    @POST("rest/getLoginCheckJSON")
    suspend fun userLogin(@Body params: HashMap<String, Any>): Response<UserInfo>

    /**
     * The Gson converter writes a JsonObject body out unchanged, so the caller builds the exact
     * field layout. The reply comes back as a raw JsonObject rather than as an entity.
     */
    @POST("rest/setUserRegjson")
    suspend fun userRegistration(@Body params: JsonObject): Response<JsonObject>

    /**
     * With Response<Any> the payload is untyped: Gson reads objects as maps, arrays as lists and
     * every JSON number as Double, so callers must cast before use.
     */
    @POST("rest/ForgetMobilePasswordJSON")
    suspend fun forgotPassword(@Body params: HashMap<String, Any>): Response<Any>

    /**
     * Gson's String adapter also turns a JSON number or boolean in the payload into its text, but
     * an object or array there makes parsing fail with a syntax error.
     */
    @POST("rest/CheckValidation")
    suspend fun userValidationCheck(@Body params: HashMap<String, Any>): Response<String>

    @POST("rest/ResetMobilePassword")
    suspend fun resetPassword(@Body params: HashMap<String, Any>): Response<Any>

    @POST("rest/setVerificationupdate")
    suspend fun verifyOTP(@Body params: JsonObject): Response<Any>

    /**
     * Returns the same UserInfo entity type as userLogin, so the reply has the login user's shape.
     */
    @POST("rest/UpdateProfileJSON")
    suspend fun updateProfile(@Body params: JsonObject): Response<UserInfo>

    //Common Master Data
    @POST("rest/getCommanMasterApiCoperativeVersion3")
    suspend fun getCommonMasterData(@Body params: HashMap<String, String>): Response<List<MasterInfo>>

    /**
     * A GET request carries no body, so this list takes no input at all, unlike the filtered
     * sub-department call below.
     */
    @GET("rest/getDepartmentListJson")
    suspend fun getDepartment(): Response<List<DepartmentInfo>>

    /**
     * The string map becomes the JSON body, and its keys are not checked here, so a wrong key
     * reaches the server unchanged.
     */
    @POST("rest/getSubDepListJson2")
    suspend fun getSubDepartment(@Body params: HashMap<String, String>): Response<List<SubDepartmentInfo>>

    //District
    @POST("rest/getDistrict_1")
    suspend fun getDistricts(): Response<List<DistrictInfo>>

    @POST("rest/getRegistarAndDistrictList")
    suspend fun getDistrictAndRegistrar(): Response<DistrictRegistrarInfo>

    @POST("rest/getUpdateUserType")
    suspend fun updateUserType(@Body params: JsonObject): Response<Any>

    @POST("rest/getIsNodalExistStatusjson")
    suspend fun nodalExistStatus(@Body params: JsonObject): Response<Any>

    @GET("rest/getdesignationJSON")
    suspend fun getDesignation(): Response<List<DesignationInfo>>

    /**
     * Survey records are read into SurveyInfo entities, with the filter sent as a JsonObject body.
     */
    @POST("rest/getSurveyDetailJson")
    suspend fun surveyList(@Body params: JsonObject): Response<List<SurveyInfo>>

    @GET("rest/getTehsilMaster")
    suspend fun getTehsilMaster(): Response<List<TempleTahsilnfo>>

    @GET("rest/GetStructureMaster")
    suspend fun getStructure(): Response<List<StructureInfo>>

    @GET("rest/getConstStatusjson")
    suspend fun getConstructionStatus(): Response<List<AssetStatusInfo>>

    /**
     * The asset-type list is filtered by the string map body. Its sibling getTypes uses a
     * different path and reads MTypeInfo entities.
     */
    @POST("rest/getAssetTypejson")
    suspend fun getAssetTypes(@Body params: HashMap<String, String>): Response<List<AssetTypeInfo>>

    @POST("rest/getAssetscprtyjson")
    suspend fun getTypes(@Body params: HashMap<String, String>): Response<List<MTypeInfo>>

    /**
     * StreetApiInterface declares this same relative path as submitStreetSurvey. Which host each
     * one reaches depends only on the base URL given to createService.
     */
    @POST("rest/setSurveyRegjsonNew")
    suspend fun submitSurvey(@Body params: JsonObject): Response<String>

    /**
     * Like submitSurvey, the payload is read as a String, so a JSON object in its place fails
     * parsing.
     */
    @POST("rest/setUpdateSurvey")
    suspend fun updateSurvey(@Body params: JsonObject): Response<String>


    /**
     * Another body-less POST, so Retrofit sends an empty body. The user types come back as a list.
     */
    @POST("rest/getAssetServeyUserList")
    suspend fun getUserType(): Response<List<UserTypeInfo>>

    /**
     * The history filter goes as a string map. JSON fields that AyushHistroyListnfo lacks are
     * skipped by Gson.
     */
    @POST("rest/getAyushHIS")
    suspend fun getAyushAssetHistory(@Body params: HashMap<String, String>): Response<List<AyushHistroyListnfo>>

    @POST("rest/getCommanMasterApiAyush")
    suspend fun getAyushMasterData(@Body params: JsonObject): Response<List<AyushMasterInfo>>

    /**
     * Owners are requested with a string map body, the same body shape the asset-type calls use.
     */
    @POST("rest/getAssetownerjson")
    suspend fun getAssetOwner(@Body params: HashMap<String, String>): Response<List<AssetOwnerInfo>>

    ///////////////////////////////////////AYUSH Api

    @POST("rest/AyushSurveyInsert")
    suspend fun addAyushSurvey(@Body params: JsonObject): Response<Any>

    @POST("rest/GetHospiceMaster")
    suspend fun getTempleMasterData(@Body params: JsonObject): Response<List<TempleMasterInfo>>

    ////////////////////////////////////////////Temple Api

    @POST("rest/TempleSurvey")
    suspend fun addTempleDharamshala(@Body params: JsonObject): Response<Any>
//MPOnline

    @GET("rest/GetCSCMPOnlineMaster")
    suspend fun getCSCMPOnlineMasterMasterData(): Response<List<CSCMPOnlineMaster>>


    //MPOnline
    @POST("rest/cscmponlineSurvey")
    suspend fun submitCSCMpOnlineSurvey(@Body params: JsonObject): Response<String>

    /**
     * Shares its path with getCenterMPOnlineDetailListData below. Both send a string map, and only
     * the entity type that Gson fills differs.
     */
    @POST("rest/GetCenterDetail")
    suspend fun getCenterDetailListData(@Body params: HashMap<String, String>): Response<List<CenterDetailsMasterInfo>>

    /**
     * Tehsils read here become TahsilMasterInfo, not the TempleTahsilnfo entities that
     * getTehsilMaster returns from its own path.
     */
    @POST("rest/GetTehsilList")
    suspend fun getTehsilListData(@Body params: HashMap<String, String>): Response<List<TahsilMasterInfo>>

    @POST("rest/GetCenterDetail")
    suspend fun getCenterMPOnlineDetailListData(@Body params: HashMap<String, String>): Response<List<CenterDetailsMPOnlineMasterInfo>>

    /**
     * The survey history is read into CSCMpOnlineSurveyInfo entities, filtered by a string map
     * body.
     */
    @POST("rest/UserSurveyHistory")
    suspend fun CSCMPOnlineSurveyHistoryHistry(@Body params: HashMap<String, String>): Response<List<CSCMpOnlineSurveyInfo>>

    @POST("rest/addBuildingData")
    suspend fun addBuilding(@Body params: JsonObject): Response<Any>

    //////////// Cooperative Api ///////////////////

    @POST("rest/getCommanMasterApiCooperative")
    suspend fun getCommanMasterApiCooperativePRE(@Body params: JsonObject): Response<List<CoorperativePermisesynfo>>

    /**
     * This call and the six declarations after it post to one path. Gson fills whichever entity
     * the called method declares, skipping JSON fields it lacks and leaving absent ones unset, so
     * the caller must pick the method whose type matches the reply its body produces.
     */
    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCommanMasterApiCooperative(@Body params: JsonObject): Response<List<CoorperativeSocietynfo>>

    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCoorperativeAssetnfo(@Body params: JsonObject): Response<List<CoorperativeAssetnfo>>

    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCoorperativeBlocktnfo(@Body params: JsonObject): Response<List<CoorperativeBlockInfo>>

    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCoorperativeCorgynfo(@Body params: JsonObject): Response<List<CoorperativeCorgynfo>>

    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCoorperativeGoodsInfo(@Body params: JsonObject): Response<List<CoorperativeGoodsInfo>>

    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCoorperativeStatusInfo(@Body params: JsonObject): Response<List<CoorperativeStatusInfo>>

    @POST("rest/getCommanMasterApiCoperativeVersion2")
    suspend fun getCoorperativeProjectInfo(@Body params: JsonObject): Response<List<CoorperativeProjectInfo>>

    /**
     * getCoorperativeHistroyListnfoNew below uses a different path and reads CoptHistoryListInfo
     * entities instead.
     */
    @POST("rest/getCoopHIS")
    suspend fun getCoorperativeHistroyListnfo(@Body params: HashMap<String, String>): Response<List<CoorperativeHistroyListnfo>>

    @POST("rest/cooperatveSurveyInsert")
    suspend fun addCooperativeSurvey(@Body params: JsonObject): Response<Any>

    /**
     * addCooperativeSurvey, this call and addCoptSurveySubmit each post a JsonObject to a
     * different insert path. All three read the reply untyped.
     */
    @POST("rest/insert_coop_premi_entity_details")
    suspend fun addCooperativeSurveyNew(@Body params: JsonObject): Response<Any>

    @POST("rest/insert_cooperative_survey_v3")
    suspend fun addCoptSurveySubmit(@Body params: JsonObject): Response<Any>

    @POST("rest/getCoopHISerDet")
    suspend fun getCoorperativeHistroyListnfoNew(@Body params: HashMap<String, String>): Response<List<CoptHistoryListInfo>>


    //////////////////////////Agency Api

    @POST("rest/getAgencyList")
    suspend fun getAgencyList(@Body params: JsonObject): Response<List<AgencyDetailInfo>>

    //////////////////////////Plant Master Master Api

    @POST("rest/getPlantMaster")
    suspend fun getPlantMasterData(@Body params: JsonObject): Response<List<PlantMasterInfo>>


    /**
     * getBuildingList posts to this same path and reads BuildingInfo entities, so the same JSON
     * can be viewed through either type.
     */
    @POST("rest/getAllbuildingList")
    suspend fun getBuildingRepairList(@Body params: JsonObject): Response<List<BuildingRepairInfo>>

    @POST("rest/getAllbuildingList")
    suspend fun getBuildingList(@Body params: JsonObject): Response<List<BuildingInfo>>

    /**
     * The repair request goes as a JsonObject, and the payload is untyped.
     */
    @POST("rest/submitRepairRequest")
    suspend fun addBuildingRepairRequest(@Body params: JsonObject): Response<Any>

    @POST("rest/getRepairrequestsById")
    suspend fun getRepairrequestsById(@Body params: JsonObject): Response<List<BuildingRepairRequestInfo>>


    /**
     * A body-less POST, so Retrofit sends an empty request body.
     */
    @POST("rest/getbuildingMaintenanceType")
    suspend fun getWorkList(): Response<List<WorkInfo>>

    @POST("rest/submitWorkCompletion")
    suspend fun addBuildingWorkCompleted(@Body params: JsonObject): Response<Any>

    @GET("rest/getwebgiscenterlist")
    suspend fun getwebgiscenterlist(): Response<List<GisCenterNameilnfo>>

    /**
     * Declared with the same path, body type and reply type as getGISCenterAssetHistory, so the
     * two calls differ only in the map the caller passes.
     */
    @POST("rest/getWebGisSurveyuserList")
    suspend fun getGISCenterHistory(@Body params: HashMap<String, String>): Response<List<GISCenterListnfo>>

    @POST("rest/getWebGisSurveyuserList")
    suspend fun getGISCenterAssetHistory(@Body params: HashMap<String, String>): Response<List<GISCenterListnfo>>

    /**
     * The GIS asset types come from a parameterless GET.
     */
    @GET("rest/getwebgisassettype")
    suspend fun getwebgisassettype(): Response<List<GisAssetTypeInfo>>

    @GET("rest/getwebgiassetstatus")
    suspend fun getwebgiassetstatus(): Response<List<GisAssetStatusInfo>>

    /**
     * addGISSurvey and insertAssetSurvey post JsonObject bodies to separate insert paths and both
     * read the reply untyped.
     */
    @POST("rest/WebGisInsert")
    suspend fun addGISSurvey(@Body params: JsonObject): Response<Any>

    @POST("rest/insertAssetSurvey")
    suspend fun insertAssetSurvey(@Body params: JsonObject): Response<Any>


    //Excise
    @POST("rest/getCommanMasterApiexcise")
    suspend fun getExcise(@Body params: JsonObject): Response<List<ExciseNameInfo>>

    /**
     * Like getExcise above and the three below, this posts to the shared excise master path. The
     * declared list type alone decides how Gson reads the reply.
     */
    @POST("rest/getCommanMasterApiexcise")
    suspend fun getExcisePremisesCategoryInfo(@Body params: JsonObject): Response<List<ExcisePremisesCategoryInfo>>

    @POST("rest/getCommanMasterApiexcise")
    suspend fun getExcisePremisesTypeInfo(@Body params: JsonObject): Response<List<ExcisePremisesTypeInfo>>

    @POST("rest/getCommanMasterApiexcise")
    suspend fun getExciseTypeOfPremisesInfo(@Body params: JsonObject): Response<List<ExciseTypeOfPremisesInfo>>

    @POST("rest/getCommanMasterApiexcise")
    suspend fun getExciseConstructionConditionInfo(@Body params: JsonObject): Response<List<ExciseConstructionConditionInfo>>

    /**
     * Excise history is filtered with a string map body rather than a JsonObject.
     */
    @POST("rest/getExciseHIS")
    suspend fun getExciseHistroyListnfo(@Body params: HashMap<String, String>): Response<List<ExciseHistroyListnfo>>

    @POST("rest/exciseSurveyInsert")
    suspend fun addExciseSurvey(@Body params: JsonObject): Response<Any>


    /**
     * Fisheries master data is requested with a JsonObject body.
     */
    @POST("rest/GetMaster")
    suspend fun getFisheriesMasterData(@Body params: JsonObject): Response<List<FisheriesMasterInfo>>

    @POST("rest/FisheriesSurvey")
    suspend fun addFisheriesSurvey(@Body params: JsonObject): Response<Any>

    /**
     * The history filter goes as a string map, and the results come back as
     * FisheriesHistorySurveyInfo entities.
     */
    @POST("rest/getFiesheresSurveyuserList")
    suspend fun getFishriesSurveyHistory(@Body params: HashMap<String, String>): Response<List<FisheriesHistorySurveyInfo>>

}
