/*
 * Holds one building survey record that Room stores locally and Gson exchanges as JSON. Every
 * property is mutable, so a form can fill it field by field. Three godown slots, cold storage,
 * office, CSC and shop areas are kept as free-text strings. Media is kept as base64 text, and a
 * timestamp is set at creation.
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
class CoorperativeBuildingInfo: Serializable  {
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    @SerializedName("survey_id")
    var surveyId:String=""
    @SerializedName("userId")
    var userId:String=""
    @SerializedName("buildingName")
    var buildingName:String=""
    @SerializedName("godown1Goods")
    var godown1Goods:String=""

    @SerializedName("godown1Area")
    var godown1Area:String=""
    @SerializedName("godown1Capacity")
    var godown1Capacity:String=""
    @SerializedName("godown2Goods")
    var godown2Goods:String=""
    @SerializedName("godown2Area")
    var godown2Area:String=""
    @SerializedName("godown2Capacity")
    var godown2Capacity:String=""
    @SerializedName("godown3Goods")
    var godown3Goods:String=""
    @SerializedName("godown3Area")
    var godown3Area:String=""
    @SerializedName("godown3Capacity")
    var godown3Capacity:String=""

    @SerializedName("coldGoods")
    var coldGoods:String=""

    @SerializedName("coldArea")
    var coldArea:String=""
    @SerializedName("coldCapacity")
    var coldCapacity:String=""
    @SerializedName("officeArea")
    var officeArea:String=""
    @SerializedName("cscRegistrationNo")
    var cscRegistrationNo:String=""
    @SerializedName("cscArea")
    var cscArea:String=""

    @SerializedName("shopPDCArea")
    var shopPDCArea:String=""
    @SerializedName("latitude")
    var latitude:String=""
    /**
     * SerializedName fixes the JSON key as langitude, so renaming this property changes only the
     * Room column.
     */
    @SerializedName("langitude")
    var langitude:String=""

    @SerializedName("image_base64")
    var image_base64:ArrayList<String> = ArrayList()

    @SerializedName("video_base64")
    var video_base64 = ""

    @SerializedName("remarks")
    var remarks = ""


    /**
     * Serialized under rec_date, unlike the surveyDate key in the sibling entities. The default
     * runs at construction, so it records when the object was created, not when it was saved.
     */
    @SerializedName("rec_date")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")

    companion object {
        const val TABLE_NAME = "CoorperativeBuildingInfo"
    }
}
