/* Stand-in server: the Ayush asset survey endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.ayushRoutes() {
    val api = "asset_mapping_api"
    // Flg picks the list: ACT categories, SACT types of a category, Address the assets of a type
    route(api, "getCommanMasterApiAyush") { request ->
        when (request.text("Flg")) {
            "ACT" -> Reply(true, "", master("ayushCategories"))
            "SACT" -> Reply(true, "", master("ayushTypes"))
            "Address" -> Reply(true, "", master("ayushAssets"))
            else -> Reply(false, "Unknown list")
        }
    }
    route(api, "AyushSurveyInsert") { request ->
        val user = request.text("created_by")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("ayushAssets", "ayush_id", request.text("ayush_id")).size() == 0) return@route Reply(false, "Unknown asset")
        val id = nextId("AY")
        keep(request.deepCopy().apply {
            addProperty("ayush_asset_id", id)
            addProperty("image", photoUrls(id, request["base64Image"]))
        }, "created_date", user)
        Reply(true, "Survey saved")
    }
    // Answers in the keys the app's AyushHistroyListnfo reads
    route(api, "getAyushHIS") { request ->
        Reply(true, "", JsonArray().apply {
            stored(request.text("created_by")).filter { it.has("ayush_asset_id") }.forEach { survey ->
                val asset = master("ayushAssets", "ayush_id", survey.text("ayush_id"))[0].asJsonObject
                add(JsonObject().apply {
                    listOf("ayush_asset_id", "created_by", "created_date", "latitude", "longitude", "status", "image")
                        .forEach { addProperty(it, survey.text(it)) }
                    addProperty("remarks", survey.text("remark"))
                    addProperty("activities_name", fieldOf("ayushCategories", "activities_id", survey.text("activities_id"), "activities_name")!!)
                    addProperty("subactivities_name", fieldOf("ayushTypes", "subactivities_id", survey.text("subactivities_id"), "subactivities_name")!!)
                    addProperty("ayush_name", asset.text("ayush_name"))
                    addProperty("ayush_address", asset.text("ayush_address"))
                    addProperty("dist_nm_e", nameOf("districts", survey.text("dist_cd")))
                })
            }
        })
    }
}
