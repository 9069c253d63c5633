// Part of the Mayi stand-in (com.thanosfisherman.mayi): the app's permission.PermissionRequester
// carried out through the Activity. Granted permissions go straight to the result; denied ones
// that the system wants explained go first to the rationale callback, whose token asks for them;
// the others are asked for at once. The answer arrives through the activity's result registry.
package com.thanosfisherman.mayi

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import permission.OnceTask
import permission.PermissionBean
import permission.PermissionChecker
import permission.PermissionRequester
import permission.Task
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

internal class MultiPermissionRequesterImpl(
    activity: Activity,
    private val permissions: Array<String>,
    private val rationaleListener: ((Array<PermissionBean>, PermissionToken) -> Unit)?
) : PermissionRequester.MultiPermissionRequester {
    private val reference = WeakReference(activity)
    private var permissionsListener: ((Array<PermissionBean>) -> Unit)? = null
    private var errorListener: ((Exception) -> Unit)? = null

    override fun setPermissionsListener(listener: ((Array<PermissionBean>) -> Unit)?): PermissionRequester.MultiPermissionRequester =
        apply { permissionsListener = listener }

    override fun setErrorListener(listener: ((Exception) -> Unit)?): PermissionRequester =
        apply { errorListener = listener }

    override fun request() {
        guarded {
            val checker = PermissionChecker(permissions, reference)
            if (checker.allGranted) {
                permissionsListener?.invoke(beans())
                return@guarded
            }
            val activity = reference.get() ?: return@guarded
            val denied = checker.deniedPermissions.toTypedArray()
            val explain = denied.filter { activity.shouldShowRequestPermissionRationale(it) }
            val ask = OnceTask(object : Task {
                override fun run() = guarded { ask(denied) }
            })
            val listener = rationaleListener
            if (explain.isEmpty() || listener == null) {
                ask.run()
            } else {
                listener(explain.map { PermissionBean(it) }.toTypedArray(), object : PermissionToken {
                    override fun continuePermissionRequest() = ask.run()
                })
            }
        }
    }

    private fun ask(denied: Array<String>) {
        val activity = reference.get() as? ComponentActivity
            ?: throw IllegalStateException("Permissions can only be requested from a ComponentActivity")
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "mayi#" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            guarded { permissionsListener?.invoke(beans()) }
        }
        launcher.launch(denied)
    }

    /** One bean per requested permission; a denied one that the system will no longer explain is permanently denied. */
    private fun beans(): Array<PermissionBean> {
        val activity = reference.get()
        return permissions.map {
            val granted = activity?.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            PermissionBean(it, granted, !granted && activity?.shouldShowRequestPermissionRationale(it) == false)
        }.toTypedArray()
    }

    private inline fun guarded(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            errorListener?.invoke(e) ?: throw e
        }
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
