package payments

/**
 * An ItemsHolder whose known-cars table is [codes]: the first commit's ItemsHolder fills its table from
 * a supplier whose rows no file shows, so a test hands in its own table through the public field.
 */
fun knownCarsHolder(codes: List<UserVinCode>): ItemsHolder = ItemsHolder().also { holder ->
    ItemsHolder::class.java.getField("source").apply { isAccessible = true }.set(holder, lazyOf(codes))
}
