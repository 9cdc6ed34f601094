/*
 * Gson-mapped district with a code and two names; toString returns dist_nm_e, so views that render
 * items through toString show that name.
 */
package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

class DistricttInfo(
    val id: String,

    @SerializedName("dist_cd")
    val dist_cd: String,

    @SerializedName("dist_nm_e")
    var dist_nm_e: String,

    @SerializedName("dist_nm_h")
    var dist_nm_h: String

) {


    override fun toString(): String {
        return dist_nm_e
    }
}
