/*
 * Room entity for one locally stored survey record, also mapped to JSON keys by Gson and
 * Serializable so it can be passed whole. Every field has a default, so a record can be built
 * empty and filled in field by field.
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
class CoorperativeDharmkataInfo : Serializable {

    /**
     * Zero tells Room to assign the next row id on insert.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("survey_id")
    var surveyId: String = ""

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("dharamkataName")
    var dharamkataName: String = ""

    @SerializedName("capacity")
    var capacity: String = ""

    @SerializedName("latitude")
    var latitude = ""

    @SerializedName("langitude")
    var langitude = ""

    @SerializedName("image_base64")
    var image_base64: ArrayList<String> = ArrayList()

    @SerializedName("video_base64")
    var video_base64: String = ""

    @SerializedName("remarks")
    var remarks: String = ""

    /**
     * Set to the current time when the object is constructed, as month/day/year with a 12-hour
     * clock and AM/PM marker. A value read back from a row or from JSON replaces it.
     */
    @SerializedName("surveyDate")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")

}
