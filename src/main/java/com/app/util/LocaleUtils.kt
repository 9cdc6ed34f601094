/*
 * Sets the JVM default locale and updates the application context's resource configuration, so
 * strings loaded afterwards use the given language while views already shown keep their text.
 */
package com.app.util

import android.content.Context
import java.util.Locale

/**
 * Applies a language to the whole process: the default locale and the application's resources.
 */
object LocaleUtils {
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
