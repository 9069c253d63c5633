/*
 * Holds app-wide delay lengths in milliseconds and a changeable currency symbol.
 */
package com.telvenor.android.presentation.utility

class AppConfig {
    companion object {
        val shortDelayMillis = 1000L
        val mediumDelayMillis = 2000L
        val longDelayMillis = 3000L
        var currencySymbol = "₦"
    }
}
