/*
 * Callback contract passing an integer action code and optional payload.
 */
package com.app.command

interface OnCallback<T> {
    companion object {
        const val ACTION_SURVEY_PAGE_PREVIOUS = 1
        const val ACTION_SURVEY_PAGE_SAVE = 2
    }

    fun onReceive(action: Int, data: T? = null)
}
