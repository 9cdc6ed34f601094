package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import com.google.gson.annotations.SerializedName

/**
 * Deleting an owner cascades to its asset types. childColumns names "owner_Id", while the property
 * is owner_id.
 */
@Entity(foreignKeys = [ForeignKey(entity = AssetOwnerInfo::class,
    onDelete = ForeignKey.CASCADE,
    parentColumns = ["id"],
    childColumns = ["owner_id"])], tableName = "AssetTypeInfo",primaryKeys = ["id"])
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
