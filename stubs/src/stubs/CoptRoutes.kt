/* Stand-in server: the cooperative survey, third version (see StubServer). Its history is getCoopHISerDet. */
package stubs

internal fun StubServer.coptRoutes() {
    val api = "asset_mapping_api"
    // Flg is the master code (MasterType): SCHEME, Goods, FT, ORG, CAL, SS, ...
    route(api, "getCommanMasterApiCoperativeVersion3") { Reply(true, "", master("copt" + it.text("Flg"))) }
    route(api, "insert_cooperative_survey_v3") { request ->
        val user = request.text("CreatedBy")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("coptORG", "id", request.text("org_id")).size() == 0) return@route Reply(false, "Unknown society")
        keep(request.deepCopy().apply {
            addProperty("SurveyId", request.text("MobSurveyId"))
            addProperty("location_name", fieldOf("coptCAL", "id", request.text("LocationId"), "value_e") ?: "")
        }, "received", user)
        Reply(true, "Survey saved with ${request.getAsJsonArray("AddGodownV3")?.size() ?: 0} godowns")
    }
}
