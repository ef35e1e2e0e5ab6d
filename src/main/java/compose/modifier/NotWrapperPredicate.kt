/*
 * Predicate over modifier elements, true for every element except ModifierElementWrapper
 * instances.
 */
package compose.modifier

import androidx.compose.ui.Modifier

internal object NotWrapperPredicate : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean {
        return element !is ModifierElementWrapper
    }
}
