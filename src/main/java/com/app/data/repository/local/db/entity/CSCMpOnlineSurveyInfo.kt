/*
 * Holds one survey record parsed from JSON by Gson. Every field is a nullable String keyed by its
 * @SerializedName, so a missing key becomes null, and values such as lat, longit and rec_dt stay
 * text that callers must parse.
 */
package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all nineteen constructor fields; it has no
 * Room annotation.
 */
data class CSCMpOnlineSurveyInfo(
    @SerializedName("CSCMPRPTList")
    val CSCMPRPTList: String?,
    @SerializedName("center_name")
    val center_name: String?,
    @SerializedName("confirmation")
    val confirmation: String?,
    @SerializedName("dist_nm")
    val dist_nm: String?,
    @SerializedName("img1")
    val img1: String?,
    @SerializedName("isactive")
    val isactive: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lgd_gp_cd")
    val lgd_gp_cd: String?,
    @SerializedName("lgd_gp_nm_e")
    val lgd_gp_nm_e: String?,
    @SerializedName("longit")
    val longit: String?,
    @SerializedName("mob")
    val mob: String?,
    @SerializedName("mpcsc")
    val mpcsc: String?,
    @SerializedName("old_id")
    val old_id: String?,
    @SerializedName("rec_dt")
    val rec_dt: String?,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("surveyid")
    val surveyid: String?,
    @SerializedName("surveytype")
    val surveytype: String?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("vil_nm_e")
    val vil_nm_e: String?
){
}
