/*
 * Small helpers act on views: null-safe text setting, trimmed text reading, visibility, hiding the
 * keyboard, underlining, circular images and RecyclerView setup. Each function acts on its
 * receiver alone, and none keep state.
 */
package com.app.extension

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

fun TextView.setVersionName() {
    this.text = "8.6v"
}

/**
 * Whitespace-only text counts as empty, matching value(), which also trims.
 */
fun TextView.isEmpty(): Boolean = TextUtils.isEmpty(text.toString().trim())

fun TextView.value(): String = this.text.toString().trim()

fun TextView.setNText(string: String?) {
    // Null clears the old text instead of leaving it in place.
    if (string == null) this.text = ""
    else
        this.text = string
}

fun EditText.setNText(string: String?) {
    if (string == null) this.setText("")
    else
        this.setText(string)
}

/**
 * EditText value
 */
fun EditText.value(): String = this.text.toString().trim()

/**
 * Hide keyboard
 */
fun View.hideSoftKeyboard() {
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, unlike INVISIBLE, means the hidden view takes no layout space.
    visibility = View.GONE
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun ShapeableImageView.circle() {
    // PILL rounds each corner by half the shorter side, so a square view shows as a circle.
    shapeAppearanceModel = ShapeAppearanceModel.builder()
        .setAllCornerSizes(ShapeAppearanceModel.PILL)
        .build()
}

fun RecyclerView.setUp(
    context: Context,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
) {
    this.layoutManager = layoutManager
    // The context parameter is used only to build the default layout manager.
    setHasFixedSize(true)
}
