package app.refuel.list

import androidx.compose.runtime.MutableState
import app.launcher2.AppInfo

/**
 * The app picker row's click (written from its one call, ListItemContent.kt kind 1,
 * `FlowSink(isSelected, app, selection, 2)`): a tap takes the app out of the selection when it is
 * selected and puts it in otherwise. Kind 2 is the only kind any file builds.
 */
class FlowSink(
    private val isSelected: Boolean,
    private val app: AppInfo,
    private val selection: MutableState<List<String>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = if (isSelected) selection.value - app.id else selection.value + app.id
    }
}
