/*
 * Carries one survey record with shopPDS fields, mapped from JSON through Gson and passed between
 * Android components as a Parcelable. writeToParcel writes id and then ten strings, and the Parcel
 * constructor reads them back in exactly that order, so the two must change together.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CooperativeShopPDSInfo(
        @SerializedName("id") val id : Int,
        @SerializedName("image_base64") val imageBase64 : String?,
        @SerializedName("langitude") val langitude : String,
        @SerializedName("latitude") val latitude : String,
        @SerializedName("remarks") val remarks : String,
        @SerializedName("shopPDSArea") val shopPDSArea : String,
        @SerializedName("shopPDSName") val shopPDSName : String,
        @SerializedName("surveyDate") val surveyDate : String,
        @SerializedName("survey_id") val surveyId : String,
        @SerializedName("userId") val userId : String,
        @SerializedName("video_base64") val videoBase64 : String?

) : Parcelable {
    /**
     * Every string read here falls back to an empty string, including imageBase64 and videoBase64.
     * A record written with a null image therefore comes back holding "" rather than null after a
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageBase64)
        parcel.writeString(langitude)
        parcel.writeString(latitude)
        parcel.writeString(remarks)
        parcel.writeString(shopPDSArea)
        parcel.writeString(shopPDSName)
        parcel.writeString(surveyDate)
        parcel.writeString(surveyId)
        parcel.writeString(userId)
        parcel.writeString(videoBase64)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the framework can locate it when it recreates instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CooperativeShopPDSInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeShopPDSInfo {
            return CooperativeShopPDSInfo(parcel)
        }

        override fun newArray(size: Int): Array<CooperativeShopPDSInfo?> {
            return arrayOfNulls(size)
        }
    }


}
