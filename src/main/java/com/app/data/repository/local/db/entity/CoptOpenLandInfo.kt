package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Entity that store open land info
 */
@Entity
data class CoptOpenLandInfo  (
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    @SerializedName("survey_id")
    var surveyId:String="",
    @SerializedName("userId")
    var userId:String="",
    @SerializedName("area")
    var area:String="",
    @SerializedName("tin_shed_area")
    var tin_shed_area:String="",
    @SerializedName("land_ownership")
    var land_ownership:String="",
    @SerializedName("land_encroached_area")
    var land_encroached_area:String="",
    @SerializedName("latitude")
    var latitude:String="",
    @SerializedName("longitude")
    var longitude:String="",
    @SerializedName("image_base64")
    var imageBase64:ArrayList<String> = arrayListOf(),
    @SerializedName("remarks")
    var remarks:String="",
    @SerializedName("rec_date")
    var surveyDate:String=Date().toString()
):Serializable
