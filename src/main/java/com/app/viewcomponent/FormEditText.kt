/*
 * Combines a label and an EditText inflated from view_form_edittext into one form field. Both
 * constructors inflate the layout before anything else, because editText and the label are looked
 * up inside it. The XML constructor then reads the label, mandatory flag, hint and inputType from
 * the FormEditText styleable. Screens read the trimmed value through getFieldValue or isEmpty,
 * flag problems with showError and watch typing through afterTextChanged.
 */
package com.app.viewcomponent

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrobex.assetmonitoring.R

/**
 * A labelled text field of the survey forms: a label (with a red asterisk when mandatory) above
 * the EditText et_field, which shows the errors.
 */
open class FormEditText : LinearLayout {
    /**
     * Starts false and is remembered by setLable, so a later call that passes no flag keeps the
     * last one.
     */
    private var mandatory = false

    val editText: EditText

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_form_edittext, this)
        editText = findViewById(R.id.et_field)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, R.layout.view_form_edittext, this)
        editText = findViewById(R.id.et_field)
        val attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.FormEditText)
        try {
            setLable(attributeArray.getString(R.styleable.FormEditText_formLabel),
                attributeArray.getBoolean(R.styleable.FormEditText_formMandatory, false))
            editText.hint = attributeArray.getString(R.styleable.FormEditText_android_hint)
            // Only set when the attribute is present, so a layout without inputType keeps the
            // layout's own input type rather than being overwritten with 0.
            if (attributeArray.hasValue(R.styleable.FormEditText_android_inputType))
                editText.inputType = attributeArray.getInt(R.styleable.FormEditText_android_inputType, 0)
        } finally {
            // Recycled in finally so the typed array is returned even when reading an attribute
            // throws.
            attributeArray.recycle()
        }
    }

    fun setLable(title: String?, isMendatory: Boolean = mandatory) {
        mandatory = isMendatory
        val label = findViewById<TextView>(R.id.tv_lable)
        // A null title hides the label entirely instead of leaving an empty row.
        if (title == null) {
            label.visibility = View.GONE
        } else {
            label.visibility = View.VISIBLE
            // The asterisk is appended as HTML, so in that case the title itself is also parsed as
            // HTML; without the flag it is set as plain text.
            label.text = if (isMendatory) Html.fromHtml(title + "<big><b><font color='#FF0000'>*</font></b></big>") else title
        }
    }

    fun isMandatory() = mandatory

    /** The trimmed text; also readable as the property fieldValue. */
    fun getFieldValue() = editText.text.toString().trim()

    val fieldValue: String
        @JvmName("fieldValue") get() = getFieldValue()

    fun isEmpty() = getFieldValue().isEmpty()

    val isEmpty: Boolean
        @JvmName("isEmptyValue") get() = isEmpty()

    fun setText(text: CharSequence?) = editText.setText(text)

    /** Shows the message on the field and focuses it; without one, "required". */
    fun showError(message: String = context.getString(R.string.error_required)) {
        editText.error = message
        editText.requestFocus()
    }

    fun afterTextChanged(listener: (String) -> Unit) = editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = listener(s.toString())
    })
}
