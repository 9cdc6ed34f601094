/*
 * Room row for a tahsil record, keyed by Room's generated localId and filled by Gson from the
 * dist_cd, teh_cd, teh_nm_e and teh_nm_h keys.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class TempleTahsilnfo(
    @SerializedName("dist_cd")
    val dist_cd: String = "",
    @SerializedName("teh_cd")
    val teh_cd: String = "",
    @SerializedName("teh_nm_e")
    val teh_nm_e: String = "",
    @SerializedName("teh_nm_h")
    val teh_nm_h: String = "",
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0
) {
    /**
     * Returns teh_nm_h rather than teh_nm_e.
     */
    override fun toString(): String {
        return teh_nm_h
    }

}
