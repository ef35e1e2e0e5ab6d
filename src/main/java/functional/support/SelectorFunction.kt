package functional.support

import R8.c_2
import R8.k_2

/**
 * Two one-argument functions merged into one class; [kind] selects which one runs.
 */
class SelectorFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Casts are unchecked: input of the wrong type for kind throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as k_2).l_4()

            else -> SelectorDefaults.select(input as c_2)
        }
    }

    /**
     * Shared kind-0 instance.
     */
    companion object {
        @JvmField
        val ZERO_ARG: SelectorFunction = SelectorFunction(0)
    }
}
