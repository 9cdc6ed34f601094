/*
 * Room entity for one selectable goods entry. toString returns goods_name, so anything that
 * renders items through toString shows the name.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativeGoodsInfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName("goods_id") val goods_id: String = "",
    @SerializedName("goods_name") val goods_name: String = "",
    var isSelected: Boolean
) {
    override fun toString(): String {
        return goods_name
    }
}
