/*
 * Holds one permission's name with its granted and permanently-denied state as a value object.
 * Equality, hash and text use those three fields, while the derived group is not compared.
 */
package permission

class PermissionBean(
    private val name: String?,
    private val granted: Boolean = false,
    private val permanentlyDenied: Boolean = false) {

    private val permissionGroup: String?

    init {
        // Takes the third dot-separated segment, so "android.permission.CAMERA" gives "CAMERA". A
        // null name or one with fewer segments throws, and the catch keeps the whole name, so null
        // stays null.
        permissionGroup = try {
            name!!.split("\\.".toRegex())[2]
        } catch (e: Exception){
            e.printStackTrace()
            name
        }
    }

    val isGranted: Boolean get() = granted

    val isPermanentlyDenied: Boolean get() = permanentlyDenied

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PermissionBean
        return granted == that.granted &&
            permanentlyDenied == that.permanentlyDenied &&
            name == that.name
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + if (granted) 1 else 0
        result = 31 * result + if (permanentlyDenied) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PermissionBean(name=$name, isGranted=$granted, isPermanentlyDenied=$permanentlyDenied)"
    }
}
