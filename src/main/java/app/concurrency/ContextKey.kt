/*
 * A coroutine context key that carries a cast function to narrow an element to E, and records the
 * root key of its chain in topmostKey.
 */
package app.concurrency

import kotlin.coroutines.CoroutineContext

class ContextKey<E : CoroutineContext.Element>(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val tryCast: (CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    @JvmField
    val topmostKey: CoroutineContext.Key<*>

    /**
     * One step is enough because every ContextKey already stores its own root: C(base = B(base =
     * K)) takes K from B.
     */
    init {
        var topmostKey: CoroutineContext.Key<*> = baseKey
        if (topmostKey is ContextKey<*>) {
            topmostKey = topmostKey.topmostKey
        }
        this.topmostKey = topmostKey
    }
}
