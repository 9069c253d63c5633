/*
 * Receives a location update through a single callback method.
 */
package com.telvenor.android.presentation.core.location

import android.location.Location

interface LocationCallback {
    fun onLocationChanged(location: Location)
}
