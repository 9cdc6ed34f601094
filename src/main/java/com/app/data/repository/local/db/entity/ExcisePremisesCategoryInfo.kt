/*
 * Room table row pairing a category id with its name, filled from JSON by Gson. localId 0 lets
 * Room generate the key on insert.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class ExcisePremisesCategoryInfo(

    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName(value = "excise_category_id") val excise_category_id: String = "",
    @SerializedName(value = "excise_category_name") val excise_category_name: String = ""
) {
    /**
     * Exposes just the name to toString-based display.
     */
    override fun toString(): String = excise_category_name


}
