/*
 * A FormEditText that paints its own background with the field_background colour as soon as it is
 * constructed.
 */
package com.app.viewcomponent

import android.content.Context
import android.util.AttributeSet

/** A FormEditText on a filled background, for the amounts the excise forms ask for. */
class FormEditTextBG(context: Context, attributeSet: AttributeSet) : FormEditText(context, attributeSet) {
    init {
        setBackgroundResource(com.ralrobex.assetmonitoring.R.color.field_background)
    }
}
