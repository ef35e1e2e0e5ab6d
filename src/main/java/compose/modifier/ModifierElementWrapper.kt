/*
 * A modifier element that holds a three-argument function as its delegate.
 */
package compose.modifier

import androidx.compose.ui.Modifier
import compose.base.HiltComponentEntryPoint

internal class ModifierElementWrapper(val delegate: Function3<*, *, *, *>) : HiltComponentEntryPoint(),
    Modifier.Element
