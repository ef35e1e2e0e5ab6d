package app.coroutines2

import kotlin.jvm.internal.Lambda
import units.UIntValue
import units.ULongValue

class MappedLambda(
    private val kind: Int,
    private val block: (Any?) -> Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as DashboardFragment
            val state = block(p1) as CheckState
            // The id is recorded under the lock before the state is returned.
            synchronized(lock) { openIds = openIds.withId(state.id) }
            state
        }
        // Maps the low 32 bits and packs the result into the low half of a zero-high value.
        1 -> {
            val lowBits = (p1 as UIntValue).data.toInt()
            val result = (block(lowBits) as Number).toInt()
            // The mask stops sign extension, so a result of -1 becomes 4294967295 rather than -1.
            ULongValue(result.toLong() and 0xFFFFFFFFL)
        }
        // Same mapping as kind 1.
        2 -> {
            val lowBits = (p1 as UIntValue).data.toInt()
            val result = (block(lowBits) as Number).toInt()
            ULongValue(result.toLong() and 0xFFFFFFFFL)
        }
        else -> {
            // Any Number is widened to Long, so 2.7 becomes 2.
            val value = (p1 as Number).toLong()
            block(value)
        }
    }
}
