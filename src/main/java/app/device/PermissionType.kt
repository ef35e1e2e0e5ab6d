package app.device

/**
 * A runtime permission a signal collector needs; PermissionNotGrantedException names the missing one
 * by its manifest name.
 */
class PermissionType(@JvmField val name: String)
