/*
 * Draws one row of a multi-select picker. It looks up the item by index and renders it as a
 * selectable entry with its label and optional icon. Its click handler is built from the shared
 * selection state, and the selected and enabled flags are recomputed from that state on every
 * recomposition.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.common.PhonePicker
import app.widgets.BitUtils
import kotlin.jvm.functions.Function1 as Transformer
import kotlin.jvm.functions.Function3 as TriTransformer

class PickerItemContent(
    private val items: List<Any?>,
    private val maxSelected: Int,
    private val label: TriTransformer<Any?, Composer, Int, Any?>,
    private val icon: Transformer<Any?, Int?>?,
    private val selection: MutableState<List<Any?>>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Membership uses list equality, so items that compare equal show as selected together.
        val isSelected = item in selection.value
        BitUtils.SelectableItem(
            label = label.invoke(item, currentComposer, 0) as String,
            iconRes = icon?.invoke(item),
            isSelected = isSelected,
            // Unselected items are disabled once the selection limit is reached
            isEnabled = isSelected || selection.value.size < maxSelected,
            onClick = remember(isSelected, item) {
                PhonePicker(isSelected, item, selection, 1)
            }
        )
    }
}
