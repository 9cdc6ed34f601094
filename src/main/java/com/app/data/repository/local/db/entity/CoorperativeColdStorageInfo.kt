/*
 * Stores one cold-storage survey entry for Room and Gson. It pairs a goods id with its display
 * name, plus area, capacity, coordinates, base64 media and a creation-time date.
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

/**
 * No TABLE_NAME constant is declared here; Room names the table after the class,
 * CoorperativeColdStorageInfo.
 */
@Entity
class CoorperativeColdStorageInfo: Serializable  {
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    @SerializedName("survey_id")
    var surveyId: String = ""
    @SerializedName("userId")
    var userId:String=""
    @SerializedName("coldStorageName")
    var coldStorageName:String=""
    @SerializedName("coldGoodsID")
    var coldGoodsID:String=""
    @SerializedName("coldGoodsName")
    var coldGoodsName:String=""
    @SerializedName("coldArea")
    var coldArea:String=""
    @SerializedName("coldCapacity")
    var coldCapacity:String=""


    @SerializedName("latitude")
    var latitude:String=""
    @SerializedName("langitude")
    var langitude:String=""


    /**
     * Each list element holds one image as base64 text, while video_base64 keeps a single video
     * string.
     */
    @SerializedName("image_base64")
    var image_base64:ArrayList<String> = ArrayList()

    @SerializedName("video_base64")
    var video_base64 = ""

    @SerializedName("remarks")
    var remarks = ""

    @SerializedName("surveyDate")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")



}
