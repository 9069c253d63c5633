/*
 * Checks permissions against an activity once, at construction, into denied and granted lists plus
 * an all-granted flag; nothing refreshes later.
 */
package permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference

@RequiresApi(Build.VERSION_CODES.M)
class PermissionChecker(
    private val permissions: Array<String>,
    reference: WeakReference<Activity>) {

    val deniedPermissions: List<String>

    val grantedPermissions: List<String>

    var allGranted: Boolean = false
        private set

    /**
     * If the activity is gone, get() gives null and every permission lands in neither list; an
     * empty array still yields allGranted true, since 0 equals 0.
     */
    init {
        deniedPermissions = permissions
            .filter {
                reference.get()?.checkSelfPermission(it) == PackageManager.PERMISSION_DENIED
            }
        grantedPermissions = permissions
            .filter {
                reference.get()?.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }

        // True only when every permission was found granted; permissions in neither list do not count.
        allGranted = grantedPermissions.size == permissions.size
    }
}
