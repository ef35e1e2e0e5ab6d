package app.device

/**
 * A runtime permission a signal collector needs; PermissionNotGrantedException names the missing one
 * by its manifest name.
 */
class PermissionType(@JvmField val name: String) {
    /** The manifest name under the name TelephonyProvider.kt reads it by. */
    val permission: String get() = name


    companion object {
        /** The permissions PhoneStateReader needs. */
        @JvmField val READ_PHONE_STATE = PermissionType("android.permission.READ_PHONE_STATE")
        @JvmField val ACCESS_COARSE_LOCATION = PermissionType("android.permission.ACCESS_COARSE_LOCATION")
    }
}
