/* Stand-in server: the Web-GIS centre asset survey endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.gisRoutes() {
    val api = "asset_mapping_api"
    route(api, "getwebgiscenterlist") { Reply(true, "", master("gisCentres")) }
    route(api, "getwebgisassettype") { Reply(true, "", master("gisAssetTypes")) }
    route(api, "getwebgiassetstatus") { Reply(true, "", master("gisAssetStatuses")) }
    route(api, "WebGisInsert") { request ->
        val user = request.text("activitydoneby")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("gisCentres", "centercode", request.text("centercode")).size() == 0) return@route Reply(false, "Unknown centre")
        val id = nextId("GIS")
        keep(request.deepCopy().apply {
            addProperty("sno", id)
            addProperty("image", photoUrls(id, request["base64"]))
        }, "received", user)
        Reply(true, "Survey saved")
    }
    // flg WGCSAM: the centres the user surveyed, with how many assets each; flg WGS: the assets of one centre
    route(api, "getWebGisSurveyuserList") { request ->
        val all = users.keys.flatMap { stored(it) }.filter { it.has("centercode") && it.has("sno") }
        val rows = when (request.text("flg")) {
            "WGCSAM" -> all.filter { it.text("activitydoneby") == request.text("email") }.groupBy { it.text("centercode") }
                .map { (code, list) -> centre(code).apply { addProperty("totsur", list.size.toString()) } }
            "WGS" -> all.filter { it.text("centercode") == request.text("CenterCode") }.map { survey ->
                centre(survey.text("centercode")).apply {
                    listOf("sno", "activitydoneby", "asset_type_id", "make", "model", "serialno", "quantity", "statusid", "remark",
                        "latitude", "longitude", "image", "totalquantity").forEach { addProperty(it, survey.text(it)) }
                    addProperty("asset_type", if (survey.text("asset_type_id") == "99") survey.text("asset_type_ot") else nameOf("gisAssetTypes", survey.text("asset_type_id")))
                    addProperty("status", nameOf("gisAssetStatuses", survey.text("statusid")))
                }
            }
            else -> return@route Reply(false, "Unknown list")
        }
        Reply(true, "", JsonArray().apply { rows.forEach { add(it) } })
    }
}

private fun StubServer.centre(code: String) =
    master("gisCentres", "centercode", code)[0].asJsonObject.deepCopy()
