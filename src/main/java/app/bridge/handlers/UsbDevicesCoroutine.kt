/*
 * Renders one SettingsUsbState emission, showing either the device items or an error.
 */
package app.bridge.handlers

import ru.cyleno.vaglauncher.R

suspend fun UsbSettingsFragment.UsbDevicesCoroutine(
    state: SettingsUsbState,
) {
    val devices = state.items

            // With an empty list, the no-devices message replaces the list.
            if (devices.isEmpty()) {
                showError(getString(R.string.error_no_connected_usb_devices))
            } else {
                showItems(devices)
            }
}
