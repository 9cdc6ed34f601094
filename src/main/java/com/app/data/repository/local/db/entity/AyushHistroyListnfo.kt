/*
 * Holds one history record as fourteen nullable strings, filled from JSON through the Gson key
 * names and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so
 * CREATOR.createFromParcel rebuilds an equal object. Adding, removing or reordering a field means
 * changing both lists together.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AyushHistroyListnfo(
    @SerializedName("activities_name")
    val activities_name: String?,
    @SerializedName("ayush_address")
    val ayush_address: String?,
    @SerializedName("ayush_asset_id")
    val ayush_asset_id: String?,
    @SerializedName("ayush_name")
    val ayush_name: String?,
    @SerializedName("created_by")
    val created_by: String?,
    @SerializedName("created_date")
    val created_date: String?,
    @SerializedName("dist_nm_e")
    val dist_nm_e: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("subactivities_name")
    val subactivities_name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("video")
    val video: String?
) : Parcelable {
    /**
     * Reads each value by position only; a null that was written comes back as null, so missing
     * JSON fields survive the round trip.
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
        parcel.readString()
    )

    /**
     * The order here must match the constructor above exactly, because a Parcel stores no field
     * names; flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activities_name)
        parcel.writeString(ayush_address)
        parcel.writeString(ayush_asset_id)
        parcel.writeString(ayush_name)
        parcel.writeString(created_by)
        parcel.writeString(created_date)
        parcel.writeString(dist_nm_e)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(remarks)
        parcel.writeString(status)
        parcel.writeString(subactivities_name)
        parcel.writeString(image)
        parcel.writeString(video)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AyushHistroyListnfo> {
        override fun createFromParcel(parcel: Parcel): AyushHistroyListnfo {
            return AyushHistroyListnfo(parcel)
        }

        /**
         * Used when arrays are unparcelled; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AyushHistroyListnfo?> {
            return arrayOfNulls(size)
        }
    }


}
