package com.app.extension

import android.content.res.Resources

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Divides by density, so the receiver is taken as pixels: 300 px at density 2.0 gives 150.
 */
fun Int.getDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

inline fun <reified T> T.TAG(): String = T::class.java.simpleName

fun Float.toPx(): Float {
    // 10f at density 3.0 gives 30f pixels.
    return this * Resources.getSystem().displayMetrics.density
}

/*
* Date format
* Change default locale param while calling
* */
fun Date.formatDate(format: String, locale: Locale = Locale.getDefault()): String {
    return SimpleDateFormat(format, locale).format(this)
}

/*
* Boolean extension function
* check condition then pass required parameters
* */
infix fun <T> Boolean.then(param: T): T? = if (this) param else null

/** The same choice, called as a plain function. */
@JvmName("thenCall")
fun <T> then(condition: Boolean, param: T): T? = condition then param
