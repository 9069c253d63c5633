package com.canhub.cropper.w

import android.os.Build

/**
 * Each check is evaluated on every call, not cached.
 */
internal object a {

    /**
     * Returns true if the SDK version of the device is 18 or above.
     */
    fun a(): Boolean = Build.VERSION.SDK_INT >= 18

    /**
     * Returns true if the SDK version of the device is 26 or above.
     */
    fun b(): Boolean = Build.VERSION.SDK_INT >= 26

    /**
     * Returns true if the SDK version of the device is 29 or above.
     */
    fun c(): Boolean = Build.VERSION.SDK_INT >= 29
}
