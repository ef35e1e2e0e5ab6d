/*
 * Acts as the identity context: it holds no elements, adding returns the other context unchanged,
 * removal leaves it as is, and fold returns the initial value.
 */
package app.coroutine.context

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {
    override fun get(key: CheckState): ContextElement? = null

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CheckState): CoroutineContext = this

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        initial
}
