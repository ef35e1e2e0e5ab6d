package payments

/**
 * The known cars (VIN and abilities) that CanBusEventFilter matches the reported VIN against, read
 * once on first use. The first commit fills this table from a shrinker-merged supplier whose body
 * is not in the sources, so no car is known here and every ability stays off until a table is
 * handed in.
 */
class ItemsHolder(codes: List<UserVinCode> = emptyList()) {
    val source: Lazy<List<UserVinCode>> = lazy { codes }
}
