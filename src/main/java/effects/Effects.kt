package effects

/**
 * The base of the list-item models (listitems.DefaultListItem, LargeListItem). They hand it their
 * kind (6); nothing reads it.
 */
abstract class Effects(@Suppress("UNUSED_PARAMETER") kind: Int)
