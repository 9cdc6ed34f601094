/*
 * Holds one survey record for a cold storage site, with the same shape as the CSC record plus
 * capacity and goods fields. Gson maps the properties to JSON keys through SerializedName, and
 * Android carries the record as a Parcelable. writeToParcel writes the fourteen fields in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CooperativeColdStorageInfo(

    @SerializedName("coldArea")
    val coldArea: String,
    @SerializedName("coldCapacity")
    val coldCapacity: String,
    @SerializedName("coldGoodsID")
    val coldGoodsId: String,
    @SerializedName("coldGoodsName")
    val coldGoodsName: String,
    @SerializedName("coldStorageName")
    val coldStorageName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_base64")
    val imageBase64: String?,
    @SerializedName("langitude")
    val langitude: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("surveyDate")
    val surveyDate: String,
    @SerializedName("survey_id")
    val surveyId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("video_base64")
    val videoBase64: String?
) : Parcelable {
    /**
     * Reads in the exact order that writeToParcel writes. The id is the sixth slot and the only
     * readInt. A null string slot becomes "", so the nullable imageBase64 and videoBase64 never
     * come back as null. If the read and write orders differed, every later value would shift into
     * the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coldArea)
        parcel.writeString(coldCapacity)
        parcel.writeString(coldGoodsId)
        parcel.writeString(coldGoodsName)
        parcel.writeString(coldStorageName)
        parcel.writeInt(id)
        parcel.writeString(imageBase64)
        parcel.writeString(langitude)
        parcel.writeString(latitude)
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
     * The companion must be named CREATOR for Android to find it when unparcelling. newArray
     * returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CooperativeColdStorageInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeColdStorageInfo {
            return CooperativeColdStorageInfo(parcel)
        }

        override fun newArray(size: Int): Array<CooperativeColdStorageInfo?> {
            return arrayOfNulls(size)
        }
    }

}
