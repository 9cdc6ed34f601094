/*
 * Stores one CSC survey entry for Room and Gson, with its registration number, area, coordinates,
 * base64 media, remarks and a creation-time date.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.app.extension.formatDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

@Entity
class CoorperativeCSCInfo: Serializable {

    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    @SerializedName("survey_id")
    var surveyId: String = ""
    @SerializedName("userId")
    var userId:String=""
    @SerializedName("cscName")
    var cscName:String=""
    /**
     * The JSON key uses a lowercase r (cscregistrationNo), unlike cscRegistrationNo in the
     * building record.
     */
    @SerializedName("cscregistrationNo")
    var cscregistrationNo:String=""
    @SerializedName("cscArea")
    var cscArea:String=""
    @SerializedName("latitude")
    var latitude:String=""
    @SerializedName("langitude")
    var langitude:String=""

    @SerializedName("image_base64")
    var image_base64:ArrayList<String> = ArrayList()


    @SerializedName("video_base64")
    var video_base64 = ""

    @SerializedName("remarks")
    var remarks = ""

    /**
     * The default is computed when the instance is constructed, so it marks creation time rather
     * than save or upload time.
     */
    @SerializedName("surveyDate")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")

    companion object {
        const val TABLE_NAME = "CoorperativeCSCInfo"
    }
}
