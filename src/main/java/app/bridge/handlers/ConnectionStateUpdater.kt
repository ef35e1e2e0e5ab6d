/*
 * Runs the adapter reload on the reloader's IO dispatcher and maps the result to a done or failed
 * state. It stores that state, with its status row, in the view model's UI state, then asks for
 * the USB list to be rebuilt.
 */
package app.bridge.handlers

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ConnectionStateUpdater(
    private val viewModel: UsbSettingsViewModel,
) {
    suspend fun update() {
        val adapterReloader = viewModel.usbAdapterReloader.get()
        val result = withContext(adapterReloader.coroutineDispatchers.get().io) { adapterReloader.reload() }
        val newState: ReloadState = when (result) {
            ReloadSuccess -> ReloadDone
            is Failure -> Failed(result.step, result.reason)
        }
        viewModel.uiState.update {
            val newItems = viewModel.withStatusItem(it.items, newState)
            SettingsUsbState(newItems, newState)
        }
        // The rebuild runs after the state update, so its withStatusItem call reads and keeps the
        // new state's row.
        viewModel.startUsbListReload()
    }
}
