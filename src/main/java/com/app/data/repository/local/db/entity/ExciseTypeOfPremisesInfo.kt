/*
 * Room table row pairing a premises category id with its name, filled by Gson from the JSON keys
 * shown. localId 0 lets Room generate the key.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class ExciseTypeOfPremisesInfo(

    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName(value = "primices_category_id")val primices_category_id :String="",
    @SerializedName(value = "primices_category_name")val primices_category_name :String=""
) {
    /**
     * Returns only the name, for toString-based display.
     */
    override fun toString(): String = primices_category_name


}
