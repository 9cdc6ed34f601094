/*
 * Callbacks for a location result, a cancelled request, or location being turned on.
 */
package com.app.libraries.location

import android.location.Location

interface LocListener {
    fun currentLocation(location: Location)
    fun locationCancelled()
    fun locationOn()
}
