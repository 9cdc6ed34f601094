package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

class SubDepartmentInfo(
    @SerializedName("sub_dep_id")
    val subDepatId: String,
    @SerializedName("dep_name_e")
    val name: String,
    @SerializedName("dep_id")
    val departmentId: String,
    val localId: Int = 0
) {
    /**
     * The string form is the display name, so any adapter or spinner listing these shows only the
     * name.
     */
    override fun toString(): String {
        return name
    }

}
