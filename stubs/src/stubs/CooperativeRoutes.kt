/* Stand-in server: the cooperative survey endpoints, first and second version, and their history (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.cooperativeRoutes() {
    val api = "asset_mapping_api"
    // Flg picks the list: CSM societies, corg organisations, Block blocks, CAT asset types, COP projects, CGD goods, status
    route(api, "getCommanMasterApiCoperativeVersion2") { Reply(true, "", master("coop" + it.text("Flg"))) }
    route(api, "getCommanMasterApiCooperative") { Reply(true, "", master("coop" + it.text("Flg"))) }
    route(api, "cooperatveSurveyInsert") { request ->
        val user = request.text("createdby")
        if (user !in users) return@route Reply(false, "User not found")
        if (request.text("society_id") != "99" && master("coopcorg", "org_id", request.text("org_id")).size() == 0)
            return@route Reply(false, "Unknown organisation")
        keep(request.deepCopy().apply { addProperty("SurveyId", nextId("CO")) }, "received", user)
        Reply(true, "Survey saved")
    }
    // The premises survey with the rows of its buildings, cold storages, open land, offices, CSCs, shops and dharmkatas
    route(api, "insert_coop_premi_entity_details") { request ->
        val user = request.text("userId")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("coopPRE", "premises_id", request.text("cooperativePremisesID")).size() == 0) return@route Reply(false, "Unknown premises")
        keep(request.deepCopy().apply { addProperty("SurveyId", request.text("survey_id")) }, "received", user)
        Reply(true, "Survey saved with ${request.getAsJsonArray("coorperativeBuildingInfos").size()} buildings")
    }
    // Answers in the keys the app's CoptHistoryListInfo reads: the organisation and the premises of each survey
    route(api, "getCoopHISerDet") { request ->
        Reply(true, "", JsonArray().apply {
            stored(request.text("created_by")).filter { it.has("SurveyId") }.forEach { survey ->
                val org = survey.text("org_id").ifEmpty { survey.text("pacsFedrationMarketingID") }
                add(JsonObject().apply {
                    addProperty("SurveyId", survey.text("SurveyId"))
                    addProperty("CreatedBy", request.text("created_by"))
                    addProperty("org_id", org)
                    addProperty("org_name", fieldOf("coopcorg", "org_id", org, "org_name")
                        ?: fieldOf("coptORG", "id", org, "value_e") ?: survey.text("org_ot"))
                    addProperty("location_name", fieldOf("coopPRE", "premises_id", survey.text("cooperativePremisesID"), "premises_name")
                        ?: survey.text("location_name"))
                    addProperty("TraversePath", survey.text("traversePath"))
                    addProperty("Remark", survey.text("remarks").ifEmpty { survey.text("remark") })
                })
            }
        })
    }
}
