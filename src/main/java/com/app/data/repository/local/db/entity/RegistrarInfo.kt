/*
 * A Room entity for a registrar name and code. id defaults to 0 so Room auto-generates it on
 * insert.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class RegistrarInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
   @SerializedName("reg_name")
    val reg_name: String,
    @SerializedName("reg_code")
    var reg_code: String
) {
    /**
     * Shows reg_name wherever items render through toString.
     */
    override fun toString(): String {
        return reg_name
    }
}
