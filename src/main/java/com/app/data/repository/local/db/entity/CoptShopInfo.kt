/*
 * Holds one shop survey record, stored as a row in Room table tbl_copt_shop_info and mapped to
 * JSON keys by Gson; Serializable lets a whole record pass between components.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Room assigns id on insert because it starts at 0 with autoGenerate; surveyDate defaults to
 * Date().toString() taken when the object is built and is sent as rec_date.
 */
@Entity(tableName = "tbl_copt_shop_info")
data class CoptShopInfo(

    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @SerializedName("survey_id")
    var surveyId: String = "",

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("SHOPPDS_area")
    var SHOPPDS_area: String = "",

    @SerializedName("shop_ownership_type")
    var shop_ownership_type: String = "",

    @SerializedName("ownership_type_other")
    var ownership_type_other: String = "",

    @SerializedName("latitude")
    var latitude: String = "",

    @SerializedName("longitude")
    var longitude: String = "",

    @SerializedName("image_base64")
    var imageBase64: ArrayList<String> = arrayListOf(),

    @SerializedName("remarks")
    var remarks: String = "",

    @SerializedName("rec_date")
    var surveyDate: String = Date().toString()
) : Serializable
