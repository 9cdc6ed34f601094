/*
 * A Room entity holding a center's name and codes, filled by Gson. Every field has a default, and
 * localId 0 lets Room generate the key on insert.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class GisCenterNameilnfo(
    @SerializedName("dist_cd")
    val dist_cd: String = "",
    @SerializedName("teh_cd")
    val teh_cd: String = "",
    @SerializedName("center_name")
    val center_name: String = "",
    @SerializedName("centercode")
    val centercode: String = "",
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0

) {
    /**
     * Returns only center_name, so any list or spinner that renders items through toString shows
     * the name.
     */
    override fun toString(): String {
        return center_name
    }
}
