/*
 * Flips one toggle setting, then rebuilds the settings list. The value is written through the
 * preference item if there is one, otherwise under the key in the settings store. The reload is
 * launched only after one of these writes.
 */
package settings.ui

import androidx.lifecycle.viewModelScope
import app.coroutine.BooleanPreferenceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApplySettingChangeCoroutine(
    private val state: BooleanPreferenceItem?,
    private val enabled: Boolean,
    private val viewModel: SettingsViewModel,
    private val key: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var state = state
        if (state != null) {
            // The stored value is the opposite of the shown state: a row shown as checked (enabled
            // = true) is saved as false.
            val value = !enabled
            state.saveValue(value, viewModel.preferences)
        } else {
            val key = key
            if (key != null && !key.isBlank()) {
                val value = !enabled
                viewModel.appSettingsHolder.savePref(key, value)
            } else {
                // With no preference item and no usable key, nothing is saved and the list is not
                // reloaded.
                return
            }
        }
        viewModel.viewModelScope.launch(block = LoadSettingsItemsCoroutine(viewModel))
    }
}
