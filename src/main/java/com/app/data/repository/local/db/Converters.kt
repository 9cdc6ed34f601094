/*
 * Room type converters that store an ArrayList<String> as a Gson JSON array string and read it
 * back. Null or empty text becomes a new empty list.
 */
package com.app.data.repository.local.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Converters {

    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): ArrayList<String> {
        if (value.isNullOrEmpty()) {
            return arrayListOf()
        }
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType) as ArrayList<String>
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayList(list: ArrayList<String>?): String {
        return Gson().toJson(list)
    }

}
