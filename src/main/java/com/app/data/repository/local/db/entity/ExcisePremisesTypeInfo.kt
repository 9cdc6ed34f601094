/*
 * Room table row for a type id and name, tied to a category by excise_category_id so types can be
 * matched to a chosen category. localId 0 lets Room generate the key.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class ExcisePremisesTypeInfo(

    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName(value = "excise_type_id") val excise_type_id: String = "",
    @SerializedName(value = "excise_type_name") val excise_type_name: String = "",
    @SerializedName(value = "excise_category_id") val excise_category_id: String = ""
) {
    /**
     * Returns the type name, so toString-based lists show it.
     */
    override fun toString(): String = excise_type_name


}
