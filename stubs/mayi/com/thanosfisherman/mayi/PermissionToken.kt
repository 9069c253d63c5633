// Stand-in for com.thanosfisherman.mayi.PermissionToken (Mayi runtime-permission library, not
// served by any registry): handed to the rationale callback; continuing asks the system for the
// denied permissions.
package com.thanosfisherman.mayi

interface PermissionToken {
    fun continuePermissionRequest()
}
