/* Stand-in server: the Aadhaar-centre verification and plant survey endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StubServer.aadhaarPlantRoutes() {
    val api = "asset_mapping_api"
    val verified = HashSet<String>()
    route(api, "getRegistarAndDistrictList") {
        Reply(true, "", JsonObject().apply { add("DistrictList", JsonArray()); add("RegistarList", master("registrars")) })
    }
    // flg C: the registrar's centres of the district still to verify; flg R: those verified
    route(api, "getAgencyList") { request ->
        Reply(true, "", JsonArray().apply {
            master("agencies", "reg_code", request.text("reg_code")).map { it.asJsonObject }
                .filter { it.text("dis_cd") == request.text("dist_cd") && (it.text("auid") in verified) == (request.text("flg") == "R") }
                .forEach { add(it) }
        })
    }
    route(api, "insertAssetSurvey") { request ->
        val user = request.text("created_by")
        if (user !in users) return@route Reply(false, "User not found")
        if (master("agencies", "auid", request.text("acuid")).size() == 0) return@route Reply(false, "Unknown centre")
        verified.add(request.text("acuid"))
        keep(request, "received", user)
        Reply(true, "Centre verified")
    }
    // Flg picks the list: SP species, GR girth, ST status
    route(api, "getPlantMaster") { Reply(true, "", master("plant" + it.text("Flg"))) }
}
