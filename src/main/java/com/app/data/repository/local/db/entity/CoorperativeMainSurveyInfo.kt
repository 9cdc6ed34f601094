/*
 * Room entity for one main survey record, mapped to JSON by Gson and Serializable. Several
 * properties are sent under JSON keys that differ from their names. The survey time is stamped
 * when the object is constructed.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.app.extension.formatDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

@Entity
class CoorperativeMainSurveyInfo : Serializable {
    /**
     * Zero lets Room assign the row id on insert.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("survey_id")
    var surveyId: String = ""

    @SerializedName("userId")
    var userId: String = ""

    /**
     * The JSON key ends in ID while the property does not. Renaming the property leaves the JSON
     * unchanged, but editing the annotation changes it.
     */
    @SerializedName("cooperativeSocityID")
    var cooperativeSocity: String = ""

    @SerializedName("blockID")
    var blockID: String = ""

    @SerializedName("pacsFedrationMarketingID")
    var pacsFedrationMarketingID: String = ""

    @SerializedName("cooperativePremisesID")
    var cooperativePremises: String = ""

    @SerializedName("latitude")
    var latitude = ""

    @SerializedName("langitude")
    var langitude = ""

    @SerializedName("image_base64")
    var image_base64: ArrayList<String> = ArrayList()

    @SerializedName("video_base64")
    var video_base64: ArrayList<String> = ArrayList()

    @SerializedName("remarks")
    var remarks: String = ""
    @SerializedName("traversePath")
    var traversePath: String = ""

    /**
     * Sent as rec_date. It defaults to the construction time as month/day/year with a 12-hour
     * clock and AM/PM marker.
     */
    @SerializedName("rec_date")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")

}
