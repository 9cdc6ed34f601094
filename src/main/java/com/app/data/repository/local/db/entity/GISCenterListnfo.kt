/*
 * A Gson-mapped record of one asset at a center, with all 21 fields held as nullable strings. It
 * is Parcelable so it can be passed between Android components. The secondary constructor reads
 * the fields and writeToParcel writes them in the same declared order. Parcel data is positional,
 * so if the two orders differ, values land in the wrong properties.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GISCenterListnfo(

    @field:SerializedName("activitydoneby")
    val activitydoneby: String?,

    @field:SerializedName("asset_type")
    val asset_type: String?,

    @field:SerializedName("asset_type_id")
    val asset_type_id: String?,

    @field:SerializedName("base64")
    val base64: String?,

    @field:SerializedName("center_name")
    val center_name: String?,

    @field:SerializedName("centercode")
    val centercode: String?,

    @field:SerializedName("dist_cd")
    val dist_cd: String?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("latitude")
    val latitude: String?,

    @field:SerializedName("longitude")
    val longitude: String?,

    @field:SerializedName("make")
    val make: String?,

    @field:SerializedName("model")
    val model: String?,

    @field:SerializedName("quantity")
    val quantity: String?,

    @field:SerializedName("remark")
    val remark: String?,

    @field:SerializedName("serialno")
    val serialno: String?,

    @field:SerializedName("sno")
    val sno: String?,

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("statusid")
    val statusid: String?,

    @field:SerializedName("teh_cd")
    val teh_cd: String?,

    @field:SerializedName("totalquantity")
    val totalquantity: String?,

    @field:SerializedName("totsur")
    val totsur: String?
) : Parcelable {
    /**
     * Reads 21 strings in constructor-parameter order. A null written by writeString comes back as
     * null, which the nullable properties accept. A new property needs a read here at the same
     * position as its write.
     */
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
        parcel.readString()
    ) {
    }

    /**
     * Mirrors the constructor's read order exactly. For example, base64 is the fourth write and
     * must remain the fourth read. flags is ignored because only strings are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activitydoneby)
        parcel.writeString(asset_type)
        parcel.writeString(asset_type_id)
        parcel.writeString(base64)
        parcel.writeString(center_name)
        parcel.writeString(centercode)
        parcel.writeString(dist_cd)
        parcel.writeString(image)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(quantity)
        parcel.writeString(remark)
        parcel.writeString(serialno)
        parcel.writeString(sno)
        parcel.writeString(status)
        parcel.writeString(statusid)
        parcel.writeString(teh_cd)
        parcel.writeString(totalquantity)
        parcel.writeString(totsur)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<GISCenterListnfo> {
        override fun createFromParcel(parcel: Parcel): GISCenterListnfo {
            return GISCenterListnfo(parcel)
        }

        /**
         * Returns an all-null array of the requested size, and the caller fills its slots.
         */
        override fun newArray(size: Int): Array<GISCenterListnfo?> {
            return arrayOfNulls(size)
        }
    }
}
