/*
 * Saves and applies the app language through default shared preferences under the key
 * SELECTED_LANGUAGE.
 */
package com.app.libraries.language

import android.content.Context
import android.preference.PreferenceManager
import java.util.Locale

fun Context.setAppLocale(setPrefLanguage: Boolean = true, language: String = "en") {
    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
    val res = this.resources
    val conf = res.configuration
    // When true, the saved code wins and language is only the fallback; when false, language is
    // applied and also saved.
    if (setPrefLanguage) {
        conf.locale = Locale(prefs.getString("SELECTED_LANGUAGE", language))
    } else {
        conf.locale = Locale(language)
        val edit = prefs.edit()
        edit.putString("SELECTED_LANGUAGE", language)
        edit.apply()
    }
    resources.updateConfiguration(conf, res.displayMetrics)
}

fun Context.getAppLocaleCode(): String {
    val pref = PreferenceManager.getDefaultSharedPreferences(this)
    // Returns en when nothing has been saved.
    return pref.getString("SELECTED_LANGUAGE", "en")!!
}
