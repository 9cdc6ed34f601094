/*
 * Room table row for a sub-department, filled by Gson from the JSON keys shown; toString returns
 * only name, so any text rendering of the object shows just that name.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class SubDepartmentInfo(
    @SerializedName("sub_dep_id")
    val subDepatId: String,
    @SerializedName("dep_name_e")
    val name: String,
    @SerializedName("dep_id")
    val departmentId: String,
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0
) {
    override fun toString(): String {
        return name
    }

}
