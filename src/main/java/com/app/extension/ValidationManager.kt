/*
 * String checks that reject empty input, then match Android's email or phone patterns.
 */
package com.app.extension

import android.util.Patterns

fun String.isValidEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this)
    .matches()

fun String.isValidMobile(): Boolean = isNotEmpty() && Patterns.PHONE.matcher(this)
    .matches()
