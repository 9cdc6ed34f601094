package com.app.data.repository.local.db.entity

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * owner_id names the asset's owner (AssetOwnerInfo.id). It is a plain column, as migration 2 to 3
 * adds it, so owners and asset types can be refreshed in any order.
 */
@Entity(tableName = "AssetTypeInfo",primaryKeys = ["id"])
class AssetTypeInfo
    (val id: String,
     @field:SerializedName("value")
     val name: String,
     @field:SerializedName("owner_id")
     var owner_id: String
) {
    // Returns the name, so list adapters and spinners display the type's name.
    override fun toString(): String {
        return name
    }

    companion object {
        const val TABLE_NAME = "AssetTypeInfo"
    }
}
