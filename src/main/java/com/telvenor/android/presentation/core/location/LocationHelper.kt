package com.telvenor.android.presentation.core.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Asks the enabled location providers for fixes and hands each one to the callback; the last known
 * fix, if any, is handed on first. Callers hold the location permission before start().
 */
class LocationHelper(context: Context) : LocationListener {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var callback: LocationCallback? = null

    fun setCallback(callback: LocationCallback) {
        this.callback = callback
    }

    fun setLocationCallback(callback: LocationCallback) = setCallback(callback)

    @SuppressLint("MissingPermission")
    fun start() {
        val providers = locationManager.getProviders(true)
            .filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
        providers.forEach {
            locationManager.requestLocationUpdates(it, 0L, 0f, this, Looper.getMainLooper())
        }
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { onLocationChanged(it) }
    }

    fun stop() {
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        callback?.onLocationChanged(location)
    }
}
