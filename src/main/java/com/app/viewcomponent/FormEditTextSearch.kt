/*
 * A FormEditText whose inner EditText cannot take focus, so tapping it brings up no keyboard and
 * nothing can be typed.
 */
package com.app.viewcomponent

import android.content.Context
import android.util.AttributeSet

/**
 * A FormEditText whose value is picked rather than typed: the screen opens its searchable list when
 * the field et_field is tapped, and writes the choice back with setText.
 */
class FormEditTextSearch(context: Context, attributeSet: AttributeSet) : FormEditText(context, attributeSet) {
    init {
        editText.isFocusable = false
    }
}
