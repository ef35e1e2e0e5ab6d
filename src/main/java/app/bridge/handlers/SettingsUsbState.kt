/*
 * Holds the state the USB screen renders: the listed USB items plus the reload state.
 */
package app.bridge.handlers

data class SettingsUsbState(
    val items: List<UsbItem>,
    val reloadState: ReloadState,
)
