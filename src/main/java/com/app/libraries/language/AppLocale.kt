/*
 * Lists the languages the app offers, each wrapping an AppLanguage, and shows its title when
 * turned into a string.
 */
package com.app.libraries.language

enum class AppLocale(var lang: AppLanguage) {
    ENGLISH(AppLanguage("English", "en")),
    HINDI(AppLanguage("हिन्दी", "hi"));

    fun getTitle(): String = lang.title

    fun getCode(): String = lang.code

    override fun toString(): String {
        return lang.title
    }
}
