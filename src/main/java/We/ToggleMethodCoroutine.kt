/*
 * Wraps one row's toggle in an object whose invoke calls viewModel.toggleMethod for it.
 */
package We

import settings.items.CheckableUiItem

internal class ToggleMethodCoroutine(
    private val viewModel: SettingsIndicatorsViewModel,
    private val method: CheckableUiItem,
) {
    suspend fun invoke() {
        viewModel.toggleMethod(method)
    }
}
