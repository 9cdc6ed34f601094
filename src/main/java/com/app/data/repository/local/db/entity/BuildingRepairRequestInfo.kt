/*
 * Carries one building repair request as six nullable strings, with Gson names giving the JSON
 * keys; it is not a Room entity.
 */
package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

data class BuildingRepairRequestInfo(
@SerializedName("bl_id")
val bl_id: String?,
@SerializedName("created_by")
val created_by: String?,
@SerializedName("desp_work_id")
val desp_work_id: String?,
@SerializedName("estimate_amount")
val estimate_amount: String?,
@SerializedName("work_description_e")
val work_description_e: String?,
@SerializedName("work_start_date")
val work_start_date: String?,
)
