/*
 * Pairs a display title with a language code, as used by AppLocale entries.
 */
package com.app.libraries.language

data class AppLanguage(
    val title: String,
    val code: String
)
