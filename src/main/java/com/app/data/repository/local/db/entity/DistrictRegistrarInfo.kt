/*
 * Gson target for a response carrying district and registrar lists; both start empty, so keys
 * missing from the JSON leave empty lists.
 */
package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DistrictRegistrarInfo(): Serializable {


    @SerializedName("DistrictList")
    var districtListInfoArray: ArrayList<DistricttInfo> = arrayListOf()

    @SerializedName("RegistarList")
    var registrarInfoArray: ArrayList<RegistrarInfo> = arrayListOf()

}
