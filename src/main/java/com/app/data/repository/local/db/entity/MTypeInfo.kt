/*
 * A Room entity keyed by the id string. Gson fills name from the "value" key, and no field has a
 * default, so each one must be supplied.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class MTypeInfo(
    @PrimaryKey
    val id: String,
    @SerializedName("value")
    val name: String,
    @SerializedName("sub_dept_id")
    val sub_dept_id: String,
    @SerializedName("owner_id")
    val owner_id: String,
    @SerializedName("asset_id")
    val asset_id: String,

    ) {
    /**
     * Returns name, which is displayed where items render through toString.
     */
    override fun toString(): String {
        return name
    }
}
