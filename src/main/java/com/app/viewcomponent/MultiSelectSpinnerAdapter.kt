/*
 * Adapts a list of strings to rows drawn as checkboxes, keeping the ticked items in a set that the
 * caller passes in and shares. Each row rebinds its checkbox to that set. Ticking or unticking
 * adds or removes the item in place, so the caller's set and getSelectedItems see the same
 * changes.
 */
package com.app.viewcomponent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox

class MultiSelectSpinnerAdapter(context: Context, items: List<String>,private val selectedItems:HashSet<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    /**
     * Returns the same set that was passed to the constructor, not a copy.
     */
    fun getSelectedItems():HashSet<String>{
        return selectedItems
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Without a recycled row, a new CheckBox with id text1 is given as convertView, so the
        // base adapter fills in its text and the lookup below finds it.
        val v = super.getView(position, convertView ?: CheckBox(context).apply { id = android.R.id.text1 }, parent)

        val checkBox = v.findViewById(android.R.id.text1) as CheckBox
        val item = getItem(position)
        checkBox.setText(item)
        bindCheckBox(checkBox, item)
        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = super.getDropDownView(position, convertView ?: CheckBox(context).apply { id = android.R.id.text1 }, parent)
        val checkBox = v.findViewById(android.R.id.text1) as CheckBox
        bindCheckBox(checkBox, getItem(position))
        return v
    }

    private fun bindCheckBox(checkBox: CheckBox, item: String?) {
        // The listener is removed before isChecked is set, so a recycled row's restored state does
        // not add or remove items for the wrong position.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selectedItems!!.contains(item)
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedItems!!.add(item!!)
            } else {
                selectedItems!!.remove(item)
            }
        }
    }


}
