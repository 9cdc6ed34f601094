/*
 * Immutable record of one history entry read from JSON, with every field a nullable string. It is
 * not a Room entity. It implements Parcelable by hand so it can be passed between Android
 * components. The parcel constructor, writeToParcel and the CREATOR companion must agree on one
 * field order.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CoorperativeHistroyListnfo(
    @SerializedName("capacity") val capacity: String?,
    @SerializedName("cooperation_id") val cooperation_id: String?,
    @SerializedName("createdby") val createdby: String?,
    @SerializedName("createdon") val createdon: String?,
    @SerializedName("geom") val geom: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("org_name") val org_name: String?,
    @SerializedName("oth_goods") val oth_goods: String?,
    @SerializedName("project_name") val project_name: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("society_name") val society_name: String?,
    @SerializedName("status_name") val status_name: String?,
    @SerializedName("type_name") val type_name: String?,
    @SerializedName("video_path") val video_path: String?
) : Parcelable {


    /**
     * Reads the sixteen strings in exactly the order writeToParcel writes them. A Parcel carries
     * no field names, so adding, removing or reordering a property must change both lists
     * together. Otherwise values shift into the wrong fields.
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
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null and readString returns it as null, so absent JSON values survive
     * the round trip. This is why every property is nullable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(capacity)
        parcel.writeString(cooperation_id)
        parcel.writeString(createdby)
        parcel.writeString(createdon)
        parcel.writeString(geom)
        parcel.writeString(image)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(org_name)
        parcel.writeString(oth_goods)
        parcel.writeString(project_name)
        parcel.writeString(remarks)
        parcel.writeString(society_name)
        parcel.writeString(status_name)
        parcel.writeString(type_name)
        parcel.writeString(video_path)
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field on the class. Naming the companion CREATOR makes
     * Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<CoorperativeHistroyListnfo> {
        override fun createFromParcel(parcel: Parcel): CoorperativeHistroyListnfo {
            return CoorperativeHistroyListnfo(parcel)
        }

        /**
         * Used when arrays of this type are unparcelled. The slots start as null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<CoorperativeHistroyListnfo?> {
            return arrayOfNulls(size)
        }
    }

}
