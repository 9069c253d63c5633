/*
 * Both setters return a requester, so listener calls chain before request().
 */
package permission

interface PermissionRequester {
    fun request()

    fun setErrorListener(listener: ((Exception) -> Unit)?): PermissionRequester

    interface MultiPermissionRequester : PermissionRequester {
        fun setPermissionsListener(listener: ((Array<PermissionBean>) -> Unit)?): MultiPermissionRequester
    }
}
