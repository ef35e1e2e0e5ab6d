package validate

/** The argument check the joining collector (html.JoinAccumulator, JoinCombiner) runs on its builder. */
object Checks {
    /** A join that was already finished has no builder left: using it again is a caller's error. */
    @JvmStatic
    fun notNull(value: Any?) {
        if (value == null) throw IllegalArgumentException("Object must not be null")
    }
}
