/*
 * Room table row holding one survey entry with its location, three base64 images and status flags.
 * It is also Serializable, so it can be passed whole between components, and Gson names map each
 * field to its JSON key.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

@Entity
class CSCMPOnlineSurveyDataInfo : Serializable {
    /**
     * Room assigns the key on insert while it is 0.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * Defaults to the creation time in epoch milliseconds as text, so two instances made in the
     * same millisecond share a value.
     */
    @SerializedName("surveyid")
    var survey_id = Calendar.getInstance().getTimeInMillis().toString()

    @SerializedName("mpcscid")
    var mpcscid : String = ""

    @SerializedName("ID")
    var csc_mponline_ID = ""

    @SerializedName("userid")
    var userid = ""

    @SerializedName("SurveyType")
    var SurveyType: String = ""

    @SerializedName("lat")
    var lat = ""

    @SerializedName("lon")
    var lon = ""

    @SerializedName("base64img1")
    var base64img1 = ""

    @SerializedName("base64img2")
    var base64img2 = ""

    @SerializedName("base64img3")
    var base64img3 = ""

    @SerializedName("CenterName")
    var CenterName: String = ""

    @SerializedName("isactive")
    var isactive = ""

    @SerializedName("confirmation")
    var confirmation = ""

    companion object {
        const val TABLE_NAME = "CSCMPOnlineSurveyDataInfo"
    }
}
