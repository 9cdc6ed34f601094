/*
 * Serves as a Room table row and a Gson model for a single street survey entry. The primary key id
 * is generated by Room, while sid and fid are plain data fields. The init block stamps each new
 * instance with surveyffrom "A" and a survey_id taken from the current time in milliseconds.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

@Entity
class StreetSurveyInfo : Serializable {
    @SerializedName("sid")
    var sid: Int = 0

    /**
     * An id of 0 means the row has not been saved yet. Room assigns the real key on insert.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    @SerializedName("survey_id")
    var survey_id: String = ""
    @SerializedName("userid")
    var userId: String = ""
    @SerializedName("street_furniture_id")
    var street_furniture_id: String = ""
    /**
     * The JSON key is spelled "latitute", and it must match the payload as written.
     */
    @SerializedName("latitute")
    var latitute: String = ""
    @SerializedName("longitute")
    var longitute: String = ""
    @SerializedName("building_height")
    var building_height: String = ""
    @SerializedName("authority_id")
    var authority_id: String = ""
    @SerializedName("authority")
    var authority: String = ""
    @SerializedName("street_furniture_name")
    var street_furniture_name: String = ""
    @SerializedName("structure_other")
    var structure_other: String = ""

    @SerializedName("class_id")
    var class_id: String = ""
    @SerializedName("sub_class_id")
    var sub_class_id: String = ""
    @SerializedName("image1")
    var image1: String = ""
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("surveyffrom")
    var surveyffrom: String = ""

    @SerializedName("fid")
    var fid: String = ""

    /**
     * This block runs before Room or Gson set any fields. Values they read in afterward replace
     * these defaults.
     */
    init {
        surveyffrom = "A"
        // Two instances created within the same millisecond get the same survey_id.
        survey_id = Calendar.getInstance().timeInMillis.toString()
    }

}
