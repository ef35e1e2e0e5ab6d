package app.common

import androidx.compose.runtime.MutableState

/**
 * The tap on a multi-choice row (app/picker/PickerItemContent, [kind] 1): a selected item leaves
 * the selection, another one joins it at the end.
 */
class PhonePicker(
    private val isSelected: Boolean,
    private val item: Any?,
    private val selection: MutableState<List<Any?>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = if (isSelected) selection.value - item else selection.value + item
    }
}
