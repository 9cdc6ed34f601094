/* Stand-in server: the fisheries survey endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.fisheriesRoutes() {
    val api = "asset_mapping_api"
    // Flag picks the list: FY, CA, FA, FSA (sub-activities, ac_id their activity), GN, BL and VL (by dist_cd)
    route(api, "GetMaster") { Reply(true, "", master("fisheries" + it.text("Flag"))) }
    route(api, "FisheriesSurvey") { request ->
        val user = request.text("Surveyer")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("fisheriesVL", "id", request.text("vill_cd")).size() == 0) return@route Reply(false, "Unknown village")
        val id = nextId("FS")
        keep(request.deepCopy().apply {
            addProperty("surveyid", id)
            addProperty("inside", photoUrls("$id-in", request["FisheriesInsideImage"]))
            addProperty("outside", photoUrls("$id-out", request["FisheriesOtherPhotoGraph"]))
        }, "received", user)
        Reply(true, "Survey saved")
    }
    // Answers in the keys the app's FisheriesHistorySurveyInfo reads
    route(api, "getFiesheresSurveyuserList") { request ->
        Reply(true, "", JsonArray().apply {
            stored(request.text("email")).filter { it.has("Beneficiaries") }.forEach { survey ->
                val inside = survey.text("inside").split(",")
                val outside = survey.text("outside").split(",")
                add(JsonObject().apply {
                    addProperty("surveyid", survey.text("surveyid"))
                    addProperty("II1", inside[0]); addProperty("II2", inside.getOrNull(1))
                    addProperty("OI1", outside[0]); addProperty("OI2", outside.getOrNull(1))
                    addProperty("financial_year", nameOf("fisheriesFY", survey.text("financial_year")))
                    addProperty("activities_name", survey.text("activities_name"))
                    addProperty("subactivities_name", survey.text("subactivities_name"))
                    addProperty("beneficiaries", survey.text("Beneficiaries"))
                    addProperty("gender", nameOf("fisheriesGN", survey.text("Gender")))
                    addProperty("category", nameOf("fisheriesCA", survey.text("Category")))
                    addProperty("b_nm_e", nameOf("fisheriesBL", survey.text("b_cd")))
                    addProperty("vil_nm_e", nameOf("fisheriesVL", survey.text("vill_cd")))
                    addProperty("latitude", survey.text("Latitude"))
                    addProperty("longitude", survey.text("Longitude"))
                    listOf("mob", "project_address", "subsidy_provided", "total_employment_men", "total_employment_women")
                        .forEach { addProperty(it, survey.text(it)) }
                })
            }
        })
    }
}
