package app.device

/**
 * A runtime permission a signal collector needs; PermissionNotGrantedException names the missing one
 * by its manifest name.
 */
class PermissionType(@JvmField val name: String) {
    companion object {
        /** The permissions PhoneStateReader needs. */
        @JvmField val READ_PHONE_STATE = PermissionType("android.permission.READ_PHONE_STATE")
        @JvmField val ACCESS_COARSE_LOCATION = PermissionType("android.permission.ACCESS_COARSE_LOCATION")
    }
}
