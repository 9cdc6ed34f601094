/*
 * Stand-in for the app's two REST services (asset_mapping_api and uaddmobileservice), which can't
 * be reached here. A small HTTP server on loopback that answers the endpoints the app calls, in
 * the app's Response shape {success, message, data}: master lists come from stubs/data/masters.json,
 * users and surveys are kept in memory while it runs. Point the app at it with the system property
 * assetmapping.server (see Api.kt).
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom

class Reply(val success: Boolean, val message: String, val data: JsonElement? = null)

class StubServer(port: Int = 0, dataFile: File = File("stubs/data/masters.json")) {
    private val masters: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    internal val users = LinkedHashMap<String, JsonObject>()
    private val routes = HashMap<String, (JsonObject) -> Reply>()
    private val random = SecureRandom()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Scheme, host and port, the value for the setting assetmapping.server. */
    val url: String get() = "http://localhost:${server.address.port}"

    init {
        masters.getAsJsonArray("users").forEach { users[it.asJsonObject["email"].asString] = it.asJsonObject }
        authRoutes()
        surveyRoutes()
        streetRoutes()
        centreRoutes()
        ayushRoutes()
        gisRoutes()
        fisheriesRoutes()
        templeRoutes()
        exciseRoutes()
        cooperativeRoutes()
        coptRoutes()
        buildingRoutes()
        aadhaarPlantRoutes()
        server.createContext("/") { exchange -> answer(exchange) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds an endpoint: service is "asset_mapping_api" or "uaddmobileservice". */
    fun route(service: String, name: String, handler: (JsonObject) -> Reply) {
        routes["/$service/Service1.svc/rest/$name"] = handler
    }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestURI.path.startsWith("/photos/")) return photo(exchange)
        val handler = routes[exchange.requestURI.path]
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val bytes = if (handler == null) null else {
            val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            val reply = try {
                handler(request)
            } catch (e: RuntimeException) {
                Reply(false, "Bad request: ${e.message}")
            }
            gson.toJson(reply).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    /** A photo a survey sent, at the address photoUrls gave it. */
    private fun photo(exchange: HttpExchange) {
        val bytes = photos[exchange.requestURI.path.removePrefix("/photos/")]?.let { java.util.Base64.getMimeDecoder().decode(it) }
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    /** A master list of the data file, optionally only the rows whose key has the given value. */
    internal fun master(name: String, key: String? = null, value: String? = null) = JsonArray().apply {
        masters.getAsJsonArray(name).filter { key == null || it.asJsonObject[key]?.asString == value }.forEach { add(it) }
    }

    internal fun nameOf(list: String, id: String?) = fieldOf(list, "id", id, "value") ?: ""

    /** The field of the first row of a master list whose key has this value; null when no row has it. */
    internal fun fieldOf(list: String, key: String, value: String?, field: String) =
        master(list, key, value).firstOrNull()?.asJsonObject?.text(field)

    private fun digits(count: Int) = (1..count).map { random.nextInt(10) }.joinToString("")

    private fun newPassword() = "Pw" + digits(6)

    internal fun JsonObject.text(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    /** The stored user without the password, as the app reads it into UserInfo. */
    private fun userInfo(user: JsonObject) = user.deepCopy().apply { remove("password") }

    private fun authRoutes() {
        val api = "asset_mapping_api"
        route(api, "getDepartmentListJson") { Reply(true, "", master("departments")) }
        route(api, "getdesignationJSON") { Reply(true, "", master("designations")) }
        route(api, "getDistrict_1") { Reply(true, "", master("districts")) }
        route(api, "getAssetServeyUserList") { Reply(true, "", master("userTypes")) }
        route(api, "getSubDepListJson2") { Reply(true, "", master("subDepartments", "dep_id", it.text("depid"))) }
        route(api, "getIsNodalExistStatusjson") { request ->
            val department = master("departments", "id", request.text("dep_id")).firstOrNull()?.asJsonObject
            if (department?.get("nodal")?.asBoolean == true) Reply(true, "Nodal officer found")
            else Reply(false, "No nodal officer is registered for this department")
        }
        route(api, "setUserRegjson") { request ->
            val email = request.text("email")
            if (email in users) return@route Reply(false, "This e-mail is already registered")
            val otp = digits(4)
            val password = newPassword()
            val designation = nameOf("designations", request.text("desig_id"))
            users[email] = JsonObject().apply {
                addProperty("dep_id", request.text("dep_id"))
                addProperty("desig_id", request.text("desig_id"))
                addProperty("email", email)
                addProperty("mobile", request.text("mob"))
                addProperty("name", request.text("name"))
                addProperty("selfi_path", "")
                addProperty("validated", "1")
                addProperty("dep_name_e", nameOf("departments", request.text("dep_id")))
                addProperty("desig_name_e", if (designation == "Other") request.text("desig_ot") else designation)
                addProperty("otp", otp)
                addProperty("sub_dep_id", request.text("sub_dep_id"))
                addProperty("sub_dep_e", fieldOf("subDepartments", "sub_dep_id", request.text("sub_dep_id"), "dep_name_e") ?: "")
                addProperty("dist_cd", request.text("dist_cd"))
                addProperty("dist_nm_e", nameOf("districts", request.text("dist_cd")))
                addProperty("user_roll", request.text("user_roll"))
                addProperty("password", password)
            }
            Reply(true, "Registered. Your password is $password", JsonObject().apply {
                addProperty("Varification", 1)
                addProperty("OTP", otp)
            })
        }
        route(api, "setVerificationupdate") { request ->
            val user = users[request.text("userid")] ?: return@route Reply(false, "User not found")
            user.addProperty("validated", "3")
            Reply(true, "OTP verified, please log in")
        }
        route(api, "getLoginCheckJSON") { request ->
            val user = users[request.text("userid")]
            if (user == null || user.text("password") != request.text("password"))
                return@route Reply(false, "Invalid user id or password")
            val message = when (user.text("validated")) {
                "1" -> "Please verify the OTP sent to you"
                "2" -> "Your account is waiting for approval"
                else -> "Login successful"
            }
            Reply(true, message, userInfo(user))
        }
        route(api, "ForgetMobilePasswordJSON") { request ->
            val user = users[request.text("email")] ?: return@route Reply(false, "This e-mail is not registered")
            val password = newPassword()
            user.addProperty("password", password)
            Reply(true, "Your new password is $password")
        }
        route(api, "ResetMobilePassword") { request ->
            val user = users[request.text("email")] ?: return@route Reply(false, "User not found")
            if (user.text("password") != request.text("oldpassword")) return@route Reply(false, "Old password is incorrect")
            user.addProperty("password", request.text("newpassword"))
            Reply(true, "Password changed")
        }
        route(api, "UpdateProfileJSON") { request ->
            val user = users[request.text("email")] ?: return@route Reply(false, "User not found")
            user.addProperty("name", request.text("name"))
            user.addProperty("mobile", request.text("mob"))
            if (request.text("base64String").isNotEmpty()) user.addProperty("selfi_path", photoUrls("profile-" + request.text("email"), request["base64String"]))
            Reply(true, "Profile updated", userInfo(user))
        }
        route(api, "getUpdateUserType") { request ->
            val user = users[request.text("UserID")] ?: return@route Reply(false, "User not found")
            user.addProperty("user_roll", request.text("ausid"))
            Reply(true, "User type changed")
        }
        route(api, "CheckValidation") { request ->
            val user = users[request.text("userid")] ?: return@route Reply(false, "User not found")
            Reply(true, "", gson.toJsonTree(user.text("validated")))
        }
    }

    /** Surveys received, per user (e-mail), in the order they came. */
    private val surveys = HashMap<String, MutableList<JsonObject>>()

    fun stored(user: String): MutableList<JsonObject> = surveys.getOrPut(user) { ArrayList() }

    private var sequence = 0

    /** A new id for a received survey. */
    internal fun nextId(prefix: String) = prefix + ++sequence

    /** Photos received, by the name in their address: "<survey id>" or "<survey id>-<n>". */
    private val photos = HashMap<String, String>()

    /** Keeps a survey the app sent under its user, stamped with today's date under dateKey. */
    internal fun keep(survey: JsonObject, dateKey: String, user: String = survey.text("userid")) =
        stored(user).add(survey.deepCopy().apply { addProperty(dateKey, java.time.LocalDate.now().toString()) })

    /** Keeps the photos of a survey (Base64 text, or an array of them) and returns their addresses, comma-separated. */
    internal fun photoUrls(id: String, base64: JsonElement?): String {
        val list = if (base64 == null || base64.isJsonNull) emptyList() else if (base64.isJsonArray) base64.asJsonArray.map { it.asString } else listOf(base64.asString)
        return list.mapIndexed { n, photo -> (if (base64!!.isJsonArray) "$id-$n" else id).also { photos[it] = photo } }
            .joinToString(",") { "$url/photos/$it" }
    }

    private fun surveyRoutes() {
        val api = "asset_mapping_api"
        route(api, "getAssetownerjson") { Reply(true, "", master("assetOwners", "dep_id", it.text("dep_id"))) }
        route(api, "getAssetTypejson") { Reply(true, "", master("assetTypes")) }
        route(api, "getAssetscprtyjson") { Reply(true, "", master("types")) }
        route(api, "getConstStatusjson") { Reply(true, "", master("constructionStatuses")) }
        route(api, "GetStructureMaster") { Reply(true, "", master("structures")) }
        route(api, "setSurveyRegjsonNew") { request ->
            if (request.text("userid") !in users) return@route Reply(false, "User not found")
            keep(request, "received")
            Reply(true, "Survey uploaded", gson.toJsonTree(request.text("surveyid")))
        }
        // The list answers in the keys the app's SurveyInfo reads, with the names of the chosen items
        route(api, "getSurveyDetailJson") { request ->
            Reply(true, "", JsonArray().apply {
                stored(request.text("userid")).filter { it.has("asset_type") }.forEach { survey ->
                    add(JsonObject().apply {
                        addProperty("surveyor_id", survey.text("userid"))
                        addProperty("survey_id", survey.text("surveyid"))
                        addProperty("Sub_dep_id", survey.text("sub_dep_id"))
                        addProperty("asset_owner_id", survey.text("asset_owner"))
                        addProperty("asset_owner", nameOf("assetOwners", survey.text("asset_owner")))
                        addProperty("asset_type_id", survey.text("asset_type"))
                        addProperty("asset_type", nameOf("assetTypes", survey.text("asset_type")))
                        addProperty("asset_sc_pr_id", survey.text("asset_sc_pr_type"))
                        addProperty("asset_sc_pr", nameOf("types", survey.text("asset_sc_pr_type")))
                        addProperty("asset_pr_name", survey.text("asset_pr_name"))
                        addProperty("comp_sch", survey.text("comp_sch"))
                        addProperty("cons_sta_id", survey.text("cons_sta"))
                        addProperty("cons_sta", nameOf("constructionStatuses", survey.text("cons_sta")))
                        addProperty("cons_sta_cs", survey.text("cons_sta_cs"))
                        addProperty("latitute", survey.text("latl"))
                        addProperty("longitute", survey.text("longl"))
                        addProperty("remark", survey.text("remark"))
                        addProperty("asset_dev_year", survey.text("asset_dev_year"))
                        addProperty("rec_date", survey.text("survey_date"))
                        addProperty("traversePath", survey.text("traverse_path"))
                    })
                }
            })
        }
        route(api, "setUpdateSurvey") { request ->
            val survey = stored(request.text("surveyor_id")).firstOrNull { it.text("surveyid") == request.text("asset_id") }
                ?: return@route Reply(false, "Survey not found")
            survey.addProperty("latl", request.text("latitute"))
            survey.addProperty("longl", request.text("longitute"))
            survey.addProperty("remark", request.text("remark"))
            survey.addProperty("cons_sta", request.text("cons_sta"))
            survey.addProperty("cons_sta_cs", request.text("cons_sta_cs"))
            Reply(true, "Survey updated", gson.toJsonTree(request.text("asset_id")))
        }
    }

    private fun streetRoutes() {
        val street = "uaddmobileservice"
        route(street, "getClassJson") { Reply(true, "", master("streetClasses")) }
        route(street, "getSubClassJson") { Reply(true, "", master("streetSubClasses")) }
        route(street, "GetStructureMaster") { Reply(true, "", master("structures")) }
        route(street, "getFuelStationType") { Reply(true, "", master("fuelStationTypes")) }
        route(street, "GetStreetFurnitureMaster") { Reply(true, "", master("streetFurniture")) }
        route(street, "setSurveyRegjsonNew") { request ->
            if (request.text("userid") !in users) return@route Reply(false, "User not found")
            keep(request, "rec_date")
            Reply(true, "Survey uploaded", gson.toJsonTree(request.text("surveyid")))
        }
        // Answers in the keys the app's StreetFrunitureHistorySurveyInfo reads
        route(street, "getAssetFurnitureRPTMob") { request ->
            Reply(true, "", JsonArray().apply {
                stored(request.text("email")).filter { it.has("street_furniture_id") }.forEach { survey ->
                    add(JsonObject().apply {
                        listOf("surveyid", "userid", "street_furniture_id", "building_height", "authority", "authority_id",
                            "sid", "surveyffrom", "rec_date").forEach { addProperty(it, survey.text(it)) }
                        addProperty("latitude", survey.text("latitute"))
                        addProperty("longitude", survey.text("longitute"))
                        addProperty("street_fur_type", nameOf("streetFurniture", survey.text("street_furniture_id")))
                        addProperty("class_name_e", nameOf("streetClasses", survey.text("class_id")))
                        addProperty("sub_class_e", nameOf("streetSubClasses", survey.text("sub_class_id")))
                        addProperty("structureShow", nameOf("structures", survey.text("sid")))
                    })
                }
            })
        }
    }

    private fun centreRoutes() {
        val api = "asset_mapping_api"
        route(api, "GetCSCMPOnlineMaster") { Reply(true, "", master("centerTypes")) }
        route(api, "GetTehsilList") { Reply(true, "", master("tahsils", "dist_cd", it.text("dist_cd"))) }
        route(api, "GetCenterDetail") { request ->
            Reply(true, "", JsonArray().apply {
                master("centers", "flg", request.text("flg")).map { it.asJsonObject }
                    .filter { it.text("dist_cd") == request.text("dist_cd") && it.text("teh_cd") == request.text("teh_cd") }
                    .forEach { add(it) }
            })
        }
        // The app sends the centre surveys of one photo together, under "obj"
        route(api, "cscmponlineSurvey") { request ->
            val rows = request.getAsJsonArray("obj").map { it.asJsonObject }
            if (rows.isEmpty() || rows.any { it.text("userid") !in users }) return@route Reply(false, "Nothing to upload")
            rows.forEach { photoUrls(it.text("surveyid"), it["base64img1"]); keep(it, "rec_dt") }
            Reply(true, "Survey uploaded", gson.toJsonTree(rows.last().text("surveyid")))
        }
        // Answers in the keys the app's CSCMpOnlineSurveyInfo reads
        route(api, "UserSurveyHistory") { request ->
            Reply(true, "", JsonArray().apply {
                stored(request.text("UserID")).filter { it.has("mpcscid") }.forEach { row ->
                    add(JsonObject().apply {
                        listOf("surveyid", "userid", "isactive", "confirmation", "lat", "rec_dt").forEach { addProperty(it, row.text(it)) }
                        addProperty("mpcsc", row.text("ID"))
                        addProperty("surveytype", row.text("SurveyType"))
                        addProperty("center_name", row.text("CenterName"))
                        addProperty("longit", row.text("lon"))
                        addProperty("img1", "$url/photos/" + row.text("surveyid"))
                    })
                }
            })
        }
    }

    companion object {
        val gson = Gson()
    }
}

/** Starts the server on loopback; the first argument is the port (8080 when absent). */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stand-in server at ${server.url} (set -Dassetmapping.server=${server.url})")
}
