/*
 * Holds a user's profile as Gson reads it from JSON, with every field a nullable, mutable string,
 * including ids.
 */
package com.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property keeps its mapping; a key missing from
 * the JSON leaves that field null.
 */
data class UserInfo(
    @SerializedName("dep_id") var departmentId: String?,
    @SerializedName("desig_id") var designationId: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("mobile") var mobile: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("selfi_path") var imagePath: String?,
    @SerializedName("validated") var validated: String?,
    @SerializedName("dep_name_e") var departmentName: String?,
    @SerializedName("desig_name_e") var designationName: String?,
    @SerializedName("otp") var otp: String?,
    @SerializedName("sub_dep_id") var sub_dep_id: String?,
    @SerializedName("sub_dep_e") var sub_dep_e: String?,
    @SerializedName("dist_cd") var dist_cd: String?,
    @SerializedName("dist_nm_e") var dist_nm_e: String?,


    @SerializedName("user_roll") var user_roll: String?
)
