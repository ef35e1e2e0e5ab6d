/*
 * A base dispatcher that is the context's ContinuationInterceptor element and also answers
 * polymorphic ContextKey lookups. get and minusKey share one matching rule: the key must be this
 * element's key or have it as topmost key, and tryCast must accept this element. Subclasses supply
 * dispatchOn, which dispatch forwards to by default. limitedParallelism checks the count and then
 * wraps this dispatcher in a LimitedDispatcher.
 */
package app.concurrency

import app.lambdas.ElementCast
import app.concurrency.CoroutineUtils
import app.parallelism.LimitedDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {
    // A ContextKey matches when it is this element's key or its topmost key is
    final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ContextKey<*>) {
            val ownKey = this.key
            if (ownKey === key || key.topmostKey === ownKey) {
                // tryCast may return null and reject this element; the lookup then ends in null.
                val element = key.tryCast(this)
                if (element != null) {
                    return element as E
                }
            }
        } else if (ContinuationInterceptor.Key == key) {
            // The plain interceptor key always finds this element.
            return this as E
        }
        return null
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ContextKey<*>) {
            val ownKey = this.key
            if (ownKey !== key && key.topmostKey !== ownKey) {
                return this
            }
            // A key that matches but fails the cast leaves the context unchanged, the same outcome
            // get reports as null.
            if (key.tryCast(this) == null) {
                return this
            }
        } else if (ContinuationInterceptor.Key !== key) {
            return this
        }
        // This is a single element, so removing it leaves the empty context.
        return EmptyCoroutineContext
    }

    open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        CoroutineUtils.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Every dispatcher except Unconfined asks to be dispatched.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = !(this is Unconfined)

    open fun dispatch(context: CoroutineContext, block: Runnable) {
        this.dispatchOn(context, block)
    }

    /**
     * The simple class name followed by a hex address from HexUtils.
     */
    override fun toString(): String = "" + this.javaClass.getSimpleName() + "@" + HexUtils.getHexAddress(this)

    abstract fun dispatchOn(context: CoroutineContext, block: Runnable)

    companion object {
        // Its base is ContinuationInterceptor, so that is its topmostKey, and get(Key) on a
        // dispatcher matches through that root.
        @JvmField
        val Key = ContextKey<CoroutineDispatcher>(ContinuationInterceptor, ElementCast(12))
    }
}
