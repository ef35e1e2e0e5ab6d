/*
 * Acts as one function chosen by kind: kind 0 wraps an id set in a ChainEntry, and any other kind
 * calls first then second and returns Unit.
 */
package app.coroutines2

import kotlin.jvm.internal.Lambda

class ChainedLambda(
    private val first: (Any?) -> Any?,
    private val second: (Any?) -> Any?,
    private val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as DashboardFragment
            val id: Long
            // Takes the current nextId and advances it while holding lock.
            synchronized(lock) { id = nextId++ }
            ChainEntry(id, p1, first, second)
        }
        1 -> {
            first(p1)
            second(p1)
            Unit
        }
        else -> {
            first(p1)
            second(p1)
            Unit
        }
    }
}
