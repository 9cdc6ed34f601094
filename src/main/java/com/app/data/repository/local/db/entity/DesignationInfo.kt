/*
 * A Room table keyed by id with the name from JSON value; a null name displays as an empty string.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class DesignationInfo(
    @PrimaryKey
    val id: String,
    @SerializedName("value")
    val name: String?
) {
    override fun toString(): String {
        return name.orEmpty()
    }
}
