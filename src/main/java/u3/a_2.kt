package u3

/** A dimension fixed at [f] (AuthNavigationUtils.kt resolveDimension reads it before its scale's bounds). */
class a_2(@JvmField val f: Float)
