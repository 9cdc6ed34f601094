/*
 * Callback that receives a chosen value as text together with its index.
 */
package com.app.viewcomponent

interface OnValueChangeListener {
    fun onValueChange(selectedValue: String,selectedIndex:Int)
}
