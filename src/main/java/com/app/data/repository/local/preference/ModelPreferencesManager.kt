package com.app.data.repository.local.preference

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder

object ModelPreferencesManager {
    private const val PREFERENCES_FILE_NAME = "PREFERENCES_FILE_NAME"
    /**
     * Touching this before with() throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    // Initialization. Must be called before use
    fun with(application: Application) {
        preferences = application.getSharedPreferences(
            PREFERENCES_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    /// This method saves your java/kotlin model object to shared preferences for the associated key
    fun <T> put(`object`: T, key: String) {
        //Convert object to JSON String.
        val gson = GsonBuilder().create()
        val jsonString = gson.toJson(`object`)
        //Save that String in SharedPreferences
        preferences.edit()
            .putString(key, jsonString)
            .apply()
    }

    // This method is used to retrieve your models.
    inline fun <reified T> get(key: String): T {
        // Read JSON String from Shared Preferences and convert to object of type <T>
        val jsonString = preferences.getString(key, null)
        val gson = GsonBuilder().create()
        // A missing key gives a null string, which Gson turns into null, despite the non-null
        // return type T.
        return gson.fromJson(jsonString, T::class.java)
    }
}
