package app.coroutines2

/**
 * Yields the ids of [ids]: first those below the bound, then the lower 64 bits
 * offset by the lower bound, then the upper 64 bits offset by the lower bound plus 64.
 */
suspend fun SequenceScope<Long>.emitBitmask(ids: DashboardFragment) {
    ids.belowBound?.forEach { id ->
        yield(id)
    }
    if (ids.lowerBits != 0L) {
        // Example: lowerBound 100 with lowerBits 0b101 yields 100 and 102, and bit 0 of upperBits
        // yields 164.
        for (i in 0 until 64) {
            if ((ids.lowerBits and (1L shl i)) != 0L) {
                yield(ids.lowerBound + i)
            }
        }
    }
    if (ids.upperBits != 0L) {
        for (i in 0 until 64) {
            if ((ids.upperBits and (1L shl i)) != 0L) {
                yield(ids.lowerBound + i + 64)
            }
        }
    }
}
