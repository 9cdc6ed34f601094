/*
 * Holds nineteen nullable string fields that Gson fills from the JSON keys named in
 * SerializedName, and implements Parcelable so an instance can pass between Android components.
 * Even numeric-looking values such as fees, coordinates and dates stay strings, so nothing is
 * parsed or validated here. The parcel constructor and writeToParcel must handle fields in the
 * same order. CREATOR rebuilds instances through that constructor.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExciseHistroyListnfo(

    @SerializedName("annual_license_fees") val annual_license_fees: String?,
    @SerializedName("annual_value") val annual_value: String?,
    @SerializedName("budget_requirement") val budget_requirement: String?,
    @SerializedName("construction_name") val construction_name: String?,
    @SerializedName("created_date") val created_date: String?,
    @SerializedName("createdby") val createdby: String?,
    @SerializedName("excise_category_name") val excise_category_name: String?,
    @SerializedName("excise_survey_id") val excise_survey_id: String?,
    @SerializedName("excise_type_name") val excise_type_name: String?,
    @SerializedName("geom") val geom: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("premises_address") val premises_address: String?,
    @SerializedName("premises_name") val premises_name: String?,
    @SerializedName("primices_category_name") val primices_category_name: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("renovation_required") val renovation_required: String?,
    @SerializedName("video_link") val video_link: String?
):Parcelable {
    /**
     * Reads the fields back by position, in declaration order. readString returns null for a null
     * that was written, so missing JSON values survive the round trip. Adding, removing or
     * reordering a property means changing this constructor and writeToParcel together, or values
     * shift into the wrong fields.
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
        parcel.readString()
    )

    /**
     * Writes every field in primary-constructor order, one for one with the reads above. flags is
     * not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(annual_license_fees)
        parcel.writeString(annual_value)
        parcel.writeString(budget_requirement)
        parcel.writeString(construction_name)
        parcel.writeString(created_date)
        parcel.writeString(createdby)
        parcel.writeString(excise_category_name)
        parcel.writeString(excise_survey_id)
        parcel.writeString(excise_type_name)
        parcel.writeString(geom)
        parcel.writeString(image)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(premises_address)
        parcel.writeString(premises_name)
        parcel.writeString(primices_category_name)
        parcel.writeString(remarks)
        parcel.writeString(renovation_required)
        parcel.writeString(video_link)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Android framework looks up when unparceling. createFromParcel
     * just delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ExciseHistroyListnfo> {
        override fun createFromParcel(parcel: Parcel): ExciseHistroyListnfo {
            return ExciseHistroyListnfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ExciseHistroyListnfo?> {
            return arrayOfNulls(size)
        }
    }


}
