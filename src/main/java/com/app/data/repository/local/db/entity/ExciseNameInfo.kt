/*
 * Room table row that Gson can also fill from JSON, holding district, category, type and premises
 * ids plus the premises name. Each string defaults to empty, and localId 0 lets Room assign the
 * key.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class ExciseNameInfo(

    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName(value = "dist_cd") val dist_cd: String = "",
    @SerializedName(value = "premises_name") val premises_name: String = "",
    @SerializedName(value = "excise_category_id") val excise_category_id: String = "",
    @SerializedName(value = "excise_type_id") val excise_type_id: String = "",
    @SerializedName(value = "premises_id") val premises_id: String = ""
    ) {
    /**
     * Returns only premises_name, so anything that renders items via toString, such as an
     * ArrayAdapter, shows the name.
     */
    override fun toString(): String = premises_name


}
