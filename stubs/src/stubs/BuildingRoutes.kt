/* Stand-in server: the government building maintenance endpoints (see StubServer). */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat

internal fun StubServer.buildingRoutes() {
    val api = "asset_mapping_api"
    val buildings = ArrayList<JsonObject>()
    val requests = ArrayList<JsonObject>()
    route(api, "addBuildingData") { request ->
        if (request.text("created_by") !in users) return@route Reply(false, "User not found")
        buildings.add(request.deepCopy().apply { addProperty("bl_id", nextId("BL")) })
        Reply(true, "Building added")
    }
    // status 0: the buildings of the district; status 1: their repair requests not yet completed,
    // each as "<building id>-<request id>" named "<building name>-<request id>"
    route(api, "getAllbuildingList") { request ->
        val district = buildings.filter { it.text("district_code") == request.text("district_code") }
        Reply(true, "", JsonArray().apply {
            if (request.text("status") == "0") district.forEach { building ->
                add(JsonObject().apply { addProperty("id", building.text("bl_id")); addProperty("value", building.text("building_name")) })
            } else requests.filter { it.text("completed").isEmpty() }.forEach { repair ->
                val building = district.firstOrNull { it.text("bl_id") == repair.text("bl_id") } ?: return@forEach
                add(JsonObject().apply {
                    addProperty("id", building.text("bl_id") + "-" + repair.text("rr_id"))
                    addProperty("value", building.text("building_name") + "-" + repair.text("rr_id"))
                })
            }
        })
    }
    route(api, "submitRepairRequest") { request ->
        if (request.text("created_by") !in users) return@route Reply(false, "User not found")
        if (buildings.none { it.text("bl_id") == request.text("bl_id") }) return@route Reply(false, "Unknown building")
        requests.add(request.deepCopy().apply { addProperty("rr_id", nextId("RR").removePrefix("RR")) })
        Reply(true, "Repair request raised")
    }
    route(api, "getRepairrequestsById") { request ->
        val repair = requests.firstOrNull { it.text("rr_id") == request.text("repair_request_id") }
            ?: return@route Reply(false, "Repair request not found")
        Reply(true, "", JsonArray().apply {
            add(JsonObject().apply {
                listOf("bl_id", "created_by", "desp_work_id", "estimate_amount").forEach { addProperty(it, repair.text(it)) }
                // sent as dd-MMM-yyyy, read by the completion screen as MM/dd/yyyy
                addProperty("work_start_date", SimpleDateFormat("MM/dd/yyyy").format(SimpleDateFormat("dd-MMM-yyyy").parse(repair.text("work_start_date"))))
                addProperty("work_description_e", repair.text("desp_work_id").split(",").map { it.trim() }
                    .joinToString(",") { nameOf("works", it) })
            })
        })
    }
    route(api, "submitWorkCompletion") { request ->
        val repair = requests.firstOrNull { it.text("rr_id") == request.text("repair_request_id") && it.text("completed").isEmpty() }
            ?: return@route Reply(false, "Repair request not found")
        repair.addProperty("completed", request.text("actual_cost"))
        Reply(true, "Work completion recorded")
    }
}
