/*
 * Defines one survey record about a godown that Room stores as a table row and Gson maps to and
 * from JSON through the snake_case and mixed-case keys in each @SerializedName, with
 * java.io.Serializable letting the same object be written as a serialized value.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every field has a default, so an empty instance can be built and filled step by step. The id of
 * 0 lets Room assign a key on insert because of autoGenerate. Yes/no answers, amounts and
 * coordinates are kept as strings, so empty means unanswered. surveyDate is set from
 * Date().toString() each time an instance is built without one, using the default time zone, and
 * is sent as rec_date. Being a data class, equals and copy cover every field, including the image
 * list.
 */
@Entity
data class CoptGodownInfo(
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @SerializedName("survey_id")
    var surveyId: String = "",

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("storage_capacity")
    var storageCapacity: String = "",

    @SerializedName("expected_utilization")
    var expectedUtilization: String = "",

    @SerializedName("godown_goods")
    var godownGoods: String = "",

    @SerializedName("godown_goods_other")
    var godownGoodsOther: String = "",

    @SerializedName("construction_date")
    var constructionDate: String = "",

    @SerializedName("scheme")
    var scheme: String = "",

    @SerializedName("scheme_other")
    var schemeOther: String = "",

    @SerializedName("construction_cost")
    var constructionCost: String = "",

    @SerializedName("financing_type")
    var financingType: String = "",

    @SerializedName("loan_amount")
    var loanAmount: String = "",

    @SerializedName("loan_repaid")
    var loanRepaid: String = "",

    @SerializedName("balance_loan_amount")
    var balanceLoanAmount: String = "",

    @SerializedName("structural_damage")
    var structuralDamage: String = "",

    @SerializedName("flooring_type")
    var flooringType: String = "",

    @SerializedName("flooring_type_other")
    var flooringTypeOther: String = "",

    @SerializedName("roof_type")
    var roofType: String = "",

    @SerializedName("ventilation_system")
    var ventilationSystem: String = "",

    @SerializedName("isRamp")
    var isRamp: String = "",

    @SerializedName("isLoading_Dock")
    var isLoadingDock: String = "",

    @SerializedName("isFireSafty")
    var isFireSafty: String = "",

    @SerializedName("isShutle")
    var isShutle: String = "",

    @SerializedName("latitude")
    var latitude: String = "",

    @SerializedName("longitude")
    var longitude: String = "",

    @SerializedName("image_base64")
    var imageBase64: ArrayList<String> = arrayListOf(),

    @SerializedName("remarks")
    var remarks: String = "",

    @SerializedName(
        value = "rec_date"
    )
    var surveyDate: String = Date().toString(),

) : Serializable
