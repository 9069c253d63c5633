// Stand-in for com.thanosfisherman.mayi.Mayi (runtime-permission library, not served by any
// registry): the builder chain
// withActivity/withPermissions/onRationale/onResult/onErrorListener/check, built on the app's own
// permission/ package (PermissionChecker, PermissionBean, PermissionRequester, OnceTask), checking
// and requesting through the Activity.
package com.thanosfisherman.mayi

import android.app.Activity
import permission.PermissionBean

class Mayi private constructor(private val activity: Activity) {
    private var permissions: Array<String> = emptyArray()
    private var rationaleListener: ((Array<PermissionBean>, PermissionToken) -> Unit)? = null
    private var resultListener: ((Array<PermissionBean>) -> Unit)? = null
    private var errorListener: ((Exception) -> Unit)? = null

    fun withPermissions(vararg permissions: String): Mayi = apply { this.permissions = arrayOf(*permissions) }

    fun onRationale(listener: (Array<PermissionBean>, PermissionToken) -> Unit): Mayi =
        apply { rationaleListener = listener }

    fun onResult(listener: (Array<PermissionBean>) -> Unit): Mayi = apply { resultListener = listener }

    fun onErrorListener(listener: (Exception) -> Unit): Mayi = apply { errorListener = listener }

    fun check() {
        MultiPermissionRequesterImpl(activity, permissions, rationaleListener)
            .setPermissionsListener(resultListener)
            .setErrorListener(errorListener)
            .request()
    }

    companion object {
        @JvmStatic
        fun withActivity(activity: Activity): Mayi = Mayi(activity)
    }
}
