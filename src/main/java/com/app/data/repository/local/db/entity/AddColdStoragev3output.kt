/*
 * Holds one cold-storage survey record and lets Android pass it between components by flattening
 * it into a Parcel and rebuilding it. writeToParcel writes each field in declaration order, and
 * the Parcel constructor reads them back in that same order, so the two must change together. The
 * CREATOR companion is the entry point Android calls to rebuild instances.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

data class AddColdStoragev3output(
    val balance_loan_amount: String?,
    val cold_financing_type: String?,
    val cold_goods: List<Int>?,
    val cold_goods_other: String?,
    val cold_scheme: String?,
    val cold_storage_capacity: String?,
    val construction_cost: String?,
    val construction_date: String?,
    val emergency_backup: String?,
    val financing_type_other: String?,
    val id: Int,
    val image_base64: String?,
    val latitude: String?,
    val loan_amount: String?,
    val loan_repaid: String?,
    val longitude: String?,
    val rec_date: String?,
    val remarks: String?,
    val scheme_other: String?,
    val structural_damage: String?,
    val survey_id: String?,
    val userid: String?,
    val ventilation_system: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch would shift every
     * later value into the wrong property. cold_goods comes back as an int array turned into a
     * list, and id is read as a plain int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createIntArray()?.toList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance_loan_amount)
        parcel.writeString(cold_financing_type)
        // A null list becomes a null array here, which createIntArray later reads back as null, so
        // null survives the round trip.
        parcel.writeIntArray(cold_goods?.toIntArray())
        parcel.writeString(cold_goods_other)
        parcel.writeString(cold_scheme)
        parcel.writeString(cold_storage_capacity)
        parcel.writeString(construction_cost)
        parcel.writeString(construction_date)
        parcel.writeString(emergency_backup)
        parcel.writeString(financing_type_other)
        // id is non-nullable, so writeInt is used and no null marker is stored.
        parcel.writeInt(id)
        parcel.writeString(image_base64)
        parcel.writeString(latitude)
        parcel.writeString(loan_amount)
        parcel.writeString(loan_repaid)
        parcel.writeString(longitude)
        parcel.writeString(rec_date)
        parcel.writeString(remarks)
        parcel.writeString(scheme_other)
        parcel.writeString(structural_damage)
        parcel.writeString(survey_id)
        parcel.writeString(userid)
        parcel.writeString(ventilation_system)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddColdStoragev3output> {
        override fun createFromParcel(parcel: Parcel): AddColdStoragev3output {
            return AddColdStoragev3output(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, ready to be filled.
         */
        override fun newArray(size: Int): Array<AddColdStoragev3output?> {
            return arrayOfNulls(size)
        }
    }
}
