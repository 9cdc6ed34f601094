/*
 * Holds one storage godown survey record of 31 nullable fields, mostly strings plus latitude and
 * longitude as doubles, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields into a Parcel in declaration order, and the CREATOR companion rebuilds an
 * instance through the Parcel constructor, which reads them back in that same order. A Parcel
 * carries no field names, so the write list and the read list must stay aligned position by
 * position.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Add Storage Godown Model.
 */
data class AddGodownV3(
    val balance_loan_amount: String?,
    val construction_cost: String?,
    val construction_date: String?,
    val expected_utilization: String?,
    val financing_type: String?,
    val flooring_type: String?,
    val flooring_type_name: String?,
    val flooring_type_other: String?,
    val godown_goods: String?,
    val godown_goods_name: String?,
    val godown_goods_other: String?,
    val image_base64: String?,
    val isFireSafty: String?,
    val isLoading_Dock: String?,
    val isRamp: String?,
    val isShutle: String?,
    val latitude: Double?,
    val loan_amount: String?,
    val loan_repaid: String?,
    val longitude: Double?,
    val remarks: String?,
    val roof_type: String?,
    val roof_type_name: String?,
    val scheme: String?,
    val scheme_name: String?,
    val scheme_other: String?,
    val storage_capacity: String?,
    val structural_damage: String?,
    val structural_damage_name: String?,
    val survey_id: String?,
    val ventilation_system: String?
) : Parcelable {
    /**
     * Reads the values back in exactly the order writeToParcel wrote them: 16 strings, a double
     * for latitude, 2 strings, a double for longitude, then 11 strings. Adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong value.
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
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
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
     * Writes each property in constructor order. Strings go through writeString, which can carry
     * null, but the two coordinates go through writeDouble, which cannot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance_loan_amount)
        parcel.writeString(construction_cost)
        parcel.writeString(construction_date)
        parcel.writeString(expected_utilization)
        parcel.writeString(financing_type)
        parcel.writeString(flooring_type)
        parcel.writeString(flooring_type_name)
        parcel.writeString(flooring_type_other)
        parcel.writeString(godown_goods)
        parcel.writeString(godown_goods_name)
        parcel.writeString(godown_goods_other)
        parcel.writeString(image_base64)
        parcel.writeString(isFireSafty)
        parcel.writeString(isLoading_Dock)
        parcel.writeString(isRamp)
        parcel.writeString(isShutle)
        // A null latitude is written as 0.0, so after a round trip it comes back as 0.0 rather
        // than null.
        parcel.writeDouble(latitude?:0.0)
        parcel.writeString(loan_amount)
        parcel.writeString(loan_repaid)
        // Same rule as latitude: a null longitude is rebuilt as 0.0.
        parcel.writeDouble(longitude?:0.0)
        parcel.writeString(remarks)
        parcel.writeString(roof_type)
        parcel.writeString(roof_type_name)
        parcel.writeString(scheme)
        parcel.writeString(scheme_name)
        parcel.writeString(scheme_other)
        parcel.writeString(storage_capacity)
        parcel.writeString(structural_damage)
        parcel.writeString(structural_damage_name)
        parcel.writeString(survey_id)
        parcel.writeString(ventilation_system)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds AddGodownV3 objects
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddGodownV3> {
        override fun createFromParcel(parcel: Parcel): AddGodownV3 {
            return AddGodownV3(parcel)
        }

        /**
         * Gives back an array of the requested size filled with nulls, for Android to fill when it
         * unparcels a list or array of records.
         */
        override fun newArray(size: Int): Array<AddGodownV3?> {
            return arrayOfNulls(size)
        }
    }


}
