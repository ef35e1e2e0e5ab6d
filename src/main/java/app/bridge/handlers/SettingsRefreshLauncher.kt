/*
 * Reads the serial source's first state, falling back to Disconnected if the flow completes empty,
 * then launches a device-list rebuild without waiting for it.
 */
package app.bridge.handlers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import usb.connection.RestoredBaseline as Disconnected

class SettingsRefreshLauncher(
    private val viewModel: UsbSettingsViewModel,
) {
    suspend fun refresh() {
        val connection = viewModel.serialDataSource.get().state.firstOrNull() ?: Disconnected
        viewModel.viewModelScope.launch {
            UsbDeviceListReloader(viewModel, connection).reload()
        }
    }
}
