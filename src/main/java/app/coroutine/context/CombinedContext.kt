/*
 * Chains context elements as a linked list whose head is the newest element and whose left side
 * holds the older ones, ending in a single element. Lookup checks heads first and fold visits the
 * oldest first. Equality compares element counts, then finds every element of one chain in the
 * other, so order does not matter.
 */
package app.coroutine.context

import java.io.Serializable

class CombinedContext(
    val element: ContextElement,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Walks left node by node; the first head whose get matches wins, and the tail answers last.
     */
    override fun get(key: CheckState): ContextElement? {
        var current = this
        while (true) {
            val found = current.element.get(key)
            if (found != null) {
                return found
            }
            val next = current.left
            if (next !is CombinedContext) {
                return next.get(key)
            }
            current = next
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedContext) {
            return false
        }
        // both chains must hold the same number of elements
        var otherSize = 2
        var otherNext = other.left
        while (otherNext is CombinedContext) {
            otherSize++
            otherNext = otherNext.left
        }
        var size = 2
        var next = left
        while (next is CombinedContext) {
            size++
            next = next.left
        }
        if (otherSize != size) {
            return false
        }
        // every element of this chain must be found in the other one
        var current = this
        while (true) {
            val currentElement = current.element
            if (other.get(currentElement.key) != currentElement) {
                return false
            }
            val currentLeft = current.left
            if (currentLeft !is CombinedContext) {
                currentLeft as ContextElement
                return other.get(currentLeft.key) == currentLeft
            }
            current = currentLeft
        }
    }

    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    /**
     * Folds the left side first, so for head B over A the operation sees A and then B.
     */
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * If the head matches, dropping it leaves the left side; otherwise removal recurses left, and
     * an unchanged left returns this same node so callers can test by identity.
     */
    override fun minusKey(key: CheckState): CoroutineContext {
        if (element.get(key) != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this
        else context.fold<Any?>(this, MappingOperations(1)) as CoroutineContext

    override fun toString(): String =
        "[" + (fold<Any?>("", MappingOperations(0)) as String) + "]"
}
