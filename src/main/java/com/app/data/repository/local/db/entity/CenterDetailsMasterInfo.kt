/*
 * Stores one center's master details as a Room row, with each field filled by Gson from the JSON
 * key named in its annotation, and keyed by sid.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * With no tableName given, Room names the table after the class, which is the same text as
 * TABLE_NAME, so renaming the class breaks queries built from that constant.
 */
@Entity
class CenterDetailsMasterInfo(
    @PrimaryKey
    var sid: String = "",
    @SerializedName("MyProperty")
    var MyProperty: String? = null,
    @SerializedName("block_urban_body")
    var block_urban_body: String? = null,
    @SerializedName("center_owner_name")
    var center_owner_name: String? = null,
    @SerializedName("dist_cd")
    var dist_cd: String? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("kiosk_address")
    var kiosk_address: String? = null,
    @SerializedName("kiosk_district")
    var kiosk_district: String? = null,
    @SerializedName("kiosk_name")
    var kiosk_name: String? = null,
    @SerializedName("kiosk_state")
    var kiosk_state: String? = null,
    @SerializedName("locality")
    var locality: String? = null,
    @SerializedName("location_category")
    var location_category: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null,
    @SerializedName("teh_cd")
    var teh_cd: String? = null,
    @SerializedName("tehsil")
    var tehsil: String? = null,
    @SerializedName("village_name")
    var village_name: String? = null,
    @SerializedName("isactive")
    var isactive: String? = null

) {

    /**
     * Returns only the key, so an unset row prints as an empty string.
     */
    override fun toString(): String {
        return sid
    }

    companion object {
        const val TABLE_NAME = "CenterDetailsMasterInfo"
    }
}
