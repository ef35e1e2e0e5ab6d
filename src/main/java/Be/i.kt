package Be

/**
 * Gap: R8's merged no-argument lambda Be.i(kind), declared in no file; app/flow3/ActionReducer.kt kind 0 remembers
 * kind 25 as the filled panel's long press, which does nothing.
 */
class i(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
