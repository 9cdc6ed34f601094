/*
 * Describes one surveyed shop as a Room row and a Gson payload, matching the office record but
 * with shop name and area in place of the office fields.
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
class CoorperativeShopPDSInfo:Serializable {

    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("survey_id")
    var surveyId: String = ""

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("shopPDSName")
    var shopPDSName: String = ""

    @SerializedName("shopPDSArea")
    var shopPDSArea: String = ""

    @SerializedName("latitude")
    var latitude: String = ""

    @SerializedName("langitude")
    var langitude: String = ""

    /**
     * Holds several images, while the video field holds just one.
     */
    @SerializedName("image_base64")
    var image_base64: ArrayList<String> = arrayListOf()

    @SerializedName("video_base64")
    var video_base64: String = ""

    @SerializedName("remarks")
    var remarks: String = ""

    @SerializedName("surveyDate")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")
}
