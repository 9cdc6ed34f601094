/* Stand-in server: the temple / dharamshala survey endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.templeRoutes() {
    val api = "asset_mapping_api"
    // Flag picks the list: O possession, R territorial status, S priest honorarium
    route(api, "GetHospiceMaster") { Reply(true, "", master("temple" + it.text("Flag"))) }
    route(api, "getTehsilMaster") {
        Reply(true, "", JsonArray().apply {
            master("tahsils").map { it.asJsonObject }.forEach { tahsil ->
                add(JsonObject().apply {
                    addProperty("dist_cd", tahsil.text("dist_cd"))
                    addProperty("teh_cd", tahsil.text("id"))
                    addProperty("teh_nm_e", tahsil.text("value"))
                    addProperty("teh_nm_h", tahsil.text("value_h"))
                })
            }
        })
    }
    route(api, "TempleSurvey") { request ->
        val user = request.text("SurveyerID")
        if (user !in users) return@route Reply(false, "User not found")
        if (fieldOf("tahsils", "id", request.text("Teh_cd"), "dist_cd") != request.text("dist_cd"))
            return@route Reply(false, "The tahsil is not in this district")
        keep(request, "received", user)
        Reply(true, "Survey saved")
    }
}
