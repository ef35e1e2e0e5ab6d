/*
 * Joins two modifiers into one chain in which first's elements come before second's: folds, any
 * and all visit both halves in that order, and equality is structural over the pair.
 */
package compose.modifier

import androidx.compose.ui.Modifier

class CombinedModifier(
    private val first: Modifier,
    private val second: Modifier
):Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        // Left to right: the result of folding first seeds the fold over second.
        return second.foldIn(first.foldIn(initial, operation), operation)
    }

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R {
        return first.foldOut(second.foldOut(initial, operation), operation)
    }

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean {
        return first.any(predicate) || second.any(predicate)
    }

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean {
        return first.all(predicate) && second.all(predicate)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedModifier && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String {
        // Prints a comma-separated list, so elements a and b give [a, b].
        return "[${foldIn("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }}]"
    }

}
