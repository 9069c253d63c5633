/*
 * Immutable pair of a name and an address, both defaulting to empty.
 */
package com.telvenor.android.model

data class BluetoothDeviceModel(
    val name: String = "",
    val address: String = ""
)
