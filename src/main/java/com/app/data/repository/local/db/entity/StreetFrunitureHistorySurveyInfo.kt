/*
 * Holds one street furniture survey history record as 26 nullable strings that Gson fills from
 * JSON through the SerializedName keys, and lets the record travel between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back positionally in that same order. The two lists must therefore stay aligned:
 * adding, removing or reordering a field in only one of them shifts every later value into the
 * wrong property. The framework rebuilds instances through CREATOR, which delegates to that
 * constructor.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover all 26 properties. The JSON keys must
 * match the server exactly, including the spelling "surveyffrom".
 */
data class StreetFrunitureHistorySurveyInfo constructor(
    @SerializedName("authority")
    val authority: String?,
    @SerializedName("authority_id")
    val authorityId: String?,
    @SerializedName("b_nm")
    val bNm: String?,
    @SerializedName("building_height")
    val buildingHeight: String?,
    @SerializedName("class_name_e")
    val classNameE: String?,
    @SerializedName("dist_nm")
    val distNm: String?,
    @SerializedName("flag")
    val flag: String?,
    @SerializedName("geom")
    val geom: String?,
    @SerializedName("image1")
    val image1: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("rec_date")
    val recDate: String?,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("sno")
    val sno: String?,
    @SerializedName("street_fur_type")
    val streetFurType: String?,
    @SerializedName("street_furniture_id")
    val streetFurnitureId: String?,
    @SerializedName("structureShow")
    val structureShow: String?,
    @SerializedName("sub_class_e")
    val subClassE: String?,
    @SerializedName("surveyffrom")
    val surveyffrom: String?,
    @SerializedName("surveyid")
    val surveyid: String?,
    @SerializedName("surveyidulb")
    val surveyidulb: String?,
    @SerializedName("teh_nm")
    val tehNm: String?,
    @SerializedName("ub_nm_e")
    val ubNmE: String?,
    @SerializedName("ulb_cd")
    val ulbCd: String?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("vil_nm_e")
    val vilNmE: String?,
):Parcelable {
    // Each readString call consumes the next string in the order writeToParcel wrote them. A null
    // written by writeString reads back as null, so every field keeps its nullability across the
    // round trip.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // The flags argument is ignored. The write order below is the contract the Parcel constructor
    // depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authority)
        parcel.writeString(authorityId)
        parcel.writeString(bNm)
        parcel.writeString(buildingHeight)
        parcel.writeString(classNameE)
        parcel.writeString(distNm)
        parcel.writeString(flag)
        parcel.writeString(geom)
        parcel.writeString(image1)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(recDate)
        parcel.writeString(sid)
        parcel.writeString(sno)
        parcel.writeString(streetFurType)
        parcel.writeString(streetFurnitureId)
        parcel.writeString(structureShow)
        parcel.writeString(subClassE)
        parcel.writeString(surveyffrom)
        parcel.writeString(surveyid)
        parcel.writeString(surveyidulb)
        parcel.writeString(tehNm)
        parcel.writeString(ubNmE)
        parcel.writeString(ulbCd)
        parcel.writeString(userid)
        parcel.writeString(vilNmE)
    }

    // Returning 0 declares that the parcel contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that it appears as the static CREATOR field that
    // Parcelable unmarshalling looks up.
    companion object CREATOR : Parcelable.Creator<StreetFrunitureHistorySurveyInfo> {
        override fun createFromParcel(parcel: Parcel): StreetFrunitureHistorySurveyInfo {
            return StreetFrunitureHistorySurveyInfo(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<StreetFrunitureHistorySurveyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
