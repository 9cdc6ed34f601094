/* Stand-in server: the excise survey endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.exciseRoutes() {
    val api = "asset_mapping_api"
    // Flg picks the list: ECT categories, TECT types, ECC construction conditions, PRIM types of premises, PRIMNM premises
    route(api, "getCommanMasterApiexcise") { Reply(true, "", master("excise" + it.text("Flg"))) }
    route(api, "getbuildingMaintenanceType") { Reply(true, "", master("works")) }
    route(api, "exciseSurveyInsert") { request ->
        val user = request.text("user_id")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("exciseTECT", "excise_type_id", request.text("excise_type_id")).size() == 0) return@route Reply(false, "Unknown premises type")
        val id = nextId("EX")
        keep(request.deepCopy().apply {
            addProperty("excise_survey_id", id)
            addProperty("image", photoUrls(id, request["base64Image"]))
        }, "created_date", user)
        Reply(true, "Survey saved")
    }
    // Answers in the keys the app's ExciseHistroyListnfo reads
    route(api, "getExciseHIS") { request ->
        Reply(true, "", JsonArray().apply {
            stored(request.text("created_by")).filter { it.has("excise_survey_id") }.forEach { survey ->
                add(JsonObject().apply {
                    listOf("excise_survey_id", "premises_name", "premises_address", "renovation_required", "budget_requirement",
                        "annual_value", "annual_license_fees", "created_date", "latitude", "longitude", "image")
                        .forEach { addProperty(it, survey.text(it)) }
                    addProperty("createdby", survey.text("user_id"))
                    addProperty("remarks", survey.text("remark"))
                    addProperty("excise_category_name", fieldOf("exciseECT", "excise_category_id", survey.text("excise_category_id"), "excise_category_name"))
                    addProperty("excise_type_name", fieldOf("exciseTECT", "excise_type_id", survey.text("excise_type_id"), "excise_type_name")!!)
                    addProperty("construction_name", fieldOf("exciseECC", "construction_id", survey.text("construction_id"), "construction_name"))
                    addProperty("primices_category_name", fieldOf("excisePRIM", "primices_category_id", survey.text("primices_category_id"), "primices_category_name"))
                })
            }
        })
    }
}
