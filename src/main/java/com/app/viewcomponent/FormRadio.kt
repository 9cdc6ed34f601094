/*
 * Builds a labelled RadioGroup from view_form_radio, adding one RadioButton per value in the
 * formValues attribute and reporting each check through OnValueChangeListener. Selection is always
 * tracked by child position, so indexes follow the order of the values in the attribute.
 */
package com.app.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.ralrobex.assetmonitoring.R

/**
 * A labelled row of radio buttons. The choices come from the formValues attribute, one string
 * resource with the values separated by "|", such as radio_def_value_address.
 */
class FormRadio(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val group: RadioGroup
    private var listener: OnValueChangeListener? = null

    init {
        View.inflate(context, R.layout.view_form_radio, this)
        orientation = VERTICAL
        group = findViewById(R.id.radio_group)
        val attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.FormRadio)
        try {
            setLable(attributeArray.getString(R.styleable.FormRadio_formLabel))
            // A missing attribute adds no buttons. Each button gets a generated id because
            // RadioGroup uses ids to keep only one button checked. For "Yes|No" this adds two
            // buttons, at indexes 0 and 1.
            attributeArray.getString(R.styleable.FormRadio_formValues)?.split("|")?.forEach { value ->
                group.addView(RadioButton(context).apply { id = View.generateViewId(); text = value })
            }
        } finally {
            attributeArray.recycle()
        }
        // Reports a choice only once one is checked. The listener is read at each change, so
        // setting it later through setOnChangeListener still works.
        group.setOnCheckedChangeListener { _, _ ->
            val index = getSelectedIndex()
            if (index >= 0) listener?.onValueChange(button(index).text.toString(), index)
        }
    }

    private fun button(index: Int) = group.getChildAt(index) as RadioButton

    fun setLable(title: String?) {
        findViewById<TextView>(R.id.tv_lable).text = title
    }

    /** The position of the checked choice, or -1 when none is checked. */
    fun getSelectedIndex(): Int = (0 until group.childCount).firstOrNull { button(it).isChecked } ?: -1

    val selectedIndex: Int
        @JvmName("selectedIndex") get() = getSelectedIndex()

    /** Checks the choice with this text; an unknown value changes nothing. */
    fun setSelectedValue(value: String) {
        (0 until group.childCount).firstOrNull { button(it).text == value }?.let { button(it).isChecked = true }
    }

    fun setOnChangeListener(listener: OnValueChangeListener) {
        this.listener = listener
    }
}
