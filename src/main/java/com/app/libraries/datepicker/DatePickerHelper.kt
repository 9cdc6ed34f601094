/*
 * Keeps one DatePickerDialog, built once on today's date and reused. showDialog stores the
 * callback and moves the picker to the given date before showing it. The dialog's set listener
 * then hands the picked date, day first, to the callback stored most recently.
 */
package com.app.libraries.datepicker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

class DatePickerHelper(context: Context) {

    interface Callback {
        fun onDateSelected(dayofMonth: Int, month: Int, year: Int)
    }

    private var callback: Callback? = null

    private var dialog: DatePickerDialog

    private val listener = DatePickerDialog.OnDateSetListener { view, year, month, dayofMonth -> callback?.onDateSelected(dayofMonth, month, year) }

    init {
        val calendar = Calendar.getInstance()
        dialog = DatePickerDialog(context, 0, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
    }

    fun showDialog(dayofMonth: Int, month: Int, year: Int, callback: Callback?) {
        this.callback = callback
        // Month is zero-based, as in Calendar; the null listener means scrolling reports nothing,
        // and only the dialog's set listener calls back.
        dialog.datePicker.init(year, month, dayofMonth, null)
        dialog.show()
    }

    fun setMinDate(minDate: Long) {
        dialog.datePicker.minDate = minDate
    }

    fun setMaxDate(maxDate: Long) {
        dialog.datePicker.maxDate = maxDate
    }
}
