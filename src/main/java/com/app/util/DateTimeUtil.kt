/*
 * Converts date strings between fixed SimpleDateFormat patterns, and to epoch milliseconds. Each
 * call builds fresh formatters, so no formatter state is shared between calls.
 */
package com.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil {

    /**
     * Parses a 12-hour timestamp in English, such as "03/05/2021 02:30:00 PM", into "05 Mar 2021
     * 02:30 PM". The output month name follows the default locale, and any failure returns an
     * empty string.
     */
    fun getDateInFormat(strDate: String): String {
        try {
            val srcSdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            val date = srcSdf.parse(strDate);
            val destSdf = SimpleDateFormat("dd MMM yyyy hh:mm a");
            return destSdf.format(date)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Turns "05-03-2021" into "05-Mar-2021"; unparseable input returns an empty string.
     */
    fun getDateInFormat1(strDate: String): String {
        try {
            val srcSdf = SimpleDateFormat("dd-MM-yyyy");
            val date = srcSdf.parse(strDate);
            val destSdf = SimpleDateFormat("dd-MMM-yyyy");
            return destSdf.format(date)
        } catch (e: Exception) {
        }
        return ""
    }

    fun getMilliFromDate(dateFormat: String?): Long {
        var date: Date = Date()
        val formatter = SimpleDateFormat("MM/dd/yyyy")
        try {
            // On a ParseException the date keeps its initial current-time value, so bad text
            // yields now.
            date = formatter.parse(dateFormat)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        println("Today is $date")
        return date.time
    }
}
