/*
 * Room entity and Gson model for one organisation row linking society, district, premises and
 * block codes, displayed by its organisation name.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The String? fields accept null from JSON; block_cd is declared non-null, so it relies on the
 * JSON always carrying a value.
 */
@Entity
class CoorperativeCorgynfo (

        @PrimaryKey(autoGenerate = true)
        val localId: Int = 0,
        @SerializedName("society_id")
        val society_id: String? = "",
        @SerializedName("org_id")
        val org_id: String? = "",
        @SerializedName("org_name")
        val org_name: String? = "",
        @SerializedName("dist_cd")
        val dist_cd: String? = "",
        @SerializedName("society_number")
        val society_number: String? = "",
        @SerializedName("premises_id")
        val premises_id: String? = "",
        @SerializedName("block_cd")
        val block_cd: String = "",

        ){
        /**
         * Returns an empty string when org_name is null, which happens if the JSON carries
         * null for "org_name".
         */
        override fun toString(): String {
                return org_name ?: ""
        }
}
