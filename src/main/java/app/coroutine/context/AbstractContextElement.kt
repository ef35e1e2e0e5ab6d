/*
 * Base for an element that is its own one-entry context: fold applies the operation once to this
 * element, while lookup, key removal and combining are passed to ViewHelpers with this element.
 */
package app.coroutine.context

import app.ui.compose4.ViewHelpers

abstract class AbstractContextElement(final override val key: CheckState) : ContextElement {
    override operator fun get(key: CheckState): ContextElement? =
        ViewHelpers.getElementOrNull(this, key)

    final override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(initial, this)

    override fun minusKey(key: CheckState): CoroutineContext =
        ViewHelpers.withoutKey(this, key)

    final override fun plus(context: CoroutineContext): CoroutineContext =
        ViewHelpers.combineContext(this, context)
}
