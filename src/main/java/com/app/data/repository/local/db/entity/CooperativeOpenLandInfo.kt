/*
 * Carries one open-land survey record, mapped from JSON keys through Gson annotations and passed
 * between Android components as a Parcelable. writeToParcel writes the int id and twelve strings
 * in a fixed order, and the Parcel constructor reads them back in that same order. Any field that
 * is added, removed or reordered must be changed in both places together, or every later value
 * shifts into the wrong property.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CooperativeOpenLandInfo(
        @SerializedName("TinShed") val tinShed : String?,
        @SerializedName("TinShedArea") val tinShedArea : String?,
        @SerializedName("id") val id : Int,
        @SerializedName("image_base64") val imageBase64 : String?,
        @SerializedName("langitude") val langitude : String,
        @SerializedName("latitude") val latitude : String,
        @SerializedName("openLandArea") val openLandArea : String,
        @SerializedName("openLandName") val openLandName : String,
        @SerializedName("remarks") val remarks : String,
        @SerializedName("surveyDate") val surveyDate :String,
        @SerializedName("survey_id") val surveyId : String,
        @SerializedName("userId") val userId : String,
        @SerializedName("video_base64") val videoBase64 : String?
) : Parcelable {
    /**
     * Nullable fields take the value read as it is. Non-null String fields fall back to an empty
     * string when the parcel holds null, so a null remarks comes back as "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()?:"",
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tinShed)
        parcel.writeString(tinShedArea)
        parcel.writeInt(id)
        parcel.writeString(imageBase64)
        parcel.writeString(langitude)
        parcel.writeString(latitude)
        parcel.writeString(openLandArea)
        parcel.writeString(openLandName)
        parcel.writeString(remarks)
        parcel.writeString(surveyDate)
        parcel.writeString(surveyId)
        parcel.writeString(userId)
        parcel.writeString(videoBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it when unparcelling. newArray returns an
     * array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CooperativeOpenLandInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeOpenLandInfo {
            return CooperativeOpenLandInfo(parcel)
        }

        override fun newArray(size: Int): Array<CooperativeOpenLandInfo?> {
            return arrayOfNulls(size)
        }
    }


}
