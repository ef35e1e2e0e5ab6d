/*
 * Rebuilds the USB settings list from the attached USB devices and a given serial connection
 * state. With no devices it shows only a warning row. Otherwise it puts action rows (reload, and
 * disconnect or connect) above one two-line row per device. Each device subtitle is tinted green
 * for the connected device, black for a supported vendor and gray otherwise, and the saved CAN bus
 * adapter is marked. The result replaces the UI state's items, keeping the current reload state
 * and its status row through withStatusItem.
 */
package app.bridge.handlers

import androidx.core.content.ContextCompat
import app.launcher2.UsbDeviceListLoader
import ext.toHexString
import service.CanServiceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import settings.items.TitleUiItem
import settings.items.TwoLineUiItem
import app.list.ListItem
import usb.connection.ConnectedDevice
import usb.connection.DeviceType as DeviceKind
import usb.connection.UsbConnectionState as SerialConnectionResult
import ru.cyleno.vaglauncher.R

class UsbDeviceListReloader(
    private val viewModel: UsbSettingsViewModel,
    private val connectionResult: SerialConnectionResult,
) {
    suspend fun reload() {
        val loader = UsbDeviceListLoader(viewModel.usbDevicesProvider.get())
        // Only the device loading runs on the IO dispatcher; everything after it continues on the
        // caller's context.
        val devices = withContext(Dispatchers.IO) { loader.loadUsbDevices() }
        if (devices.isEmpty()) {
            viewModel.uiState.update {
                // With no devices, the list becomes just warning row 104 plus any status row, and
                // the current reloadState is kept unchanged.
                val items = viewModel.withStatusItem(
                    listOf(
                        TitleUiItem(
                            itemId = 104,
                            title = viewModel.resourceProvider.get().formatString(
                                R.string.usb_devices_not_found
                            ),
                            iconId = R.drawable.ic_warning,
                        )
                    ),
                    reloadState = it.reloadState
                )
                SettingsUsbState(items, it.reloadState)
            }
            // Returning here skips the adapter lookup and the action rows entirely.
            return
        }
        // The saved adapter ids, or null when none is stored; null means no device row gets the
        // adapter mark.
        val targetInfo = viewModel.targetDeviceInfoProvider.get().findPageIds(
            DeviceKind.CAN_BUS_ADAPTER
        )
        // Only a ConnectedDevice result counts as connected; any other state hides the reload and
        // disconnect rows and turns no subtitle green.
        val isConnected = connectionResult is ConnectedDevice
        val serialDataSource = viewModel.serialDataSource.get()
        val deviceFilters = serialDataSource.allowedVendors
        var isCanDevice = false
        val newItems = devices.map { device ->
            val isSupported = deviceFilters.any {
                it.vendorId == device.vendorId
            }
            val resourceProvider = viewModel.resourceProvider.get()
            val defaultIconTint = when {
                isSupported -> ContextCompat.getColor(
                    resourceProvider.context,
                    R.color.black
                )

                else -> ContextCompat.getColor(
                    resourceProvider.context,
                    R.color.gray
                )
            }
            val iconTint = when {
                // Green needs both ids to match the connection: a connection 0x1234/0x0001 against
                // a device 0x1234/0x0002 keeps the default tint.
                isConnected && (connectionResult as ConnectedDevice).vendorId == device.vendorId && connectionResult.productId == device.productId -> ContextCompat.getColor(
                    resourceProvider.context,
                    R.color.green
                )

                else -> defaultIconTint
            }
            val stringBuilder = StringBuilder()
            stringBuilder.append(device.deviceName)
            stringBuilder.append(
                "\n" +
                        "PID: 0x${device.productId.toHexString(4)}, " +
                        "VID: 0x${device.vendorId.toHexString(4)}"
            )

            // The mark line needs both vendor and product ids to equal the saved adapter's.
            if (targetInfo != null && targetInfo.productId == device.productId && targetInfo.vendorId == device.vendorId) {
                stringBuilder.append("\n\u2705 CAN BUS ADAPTER")
                if (!isCanDevice) {
                    isCanDevice = true
                }
            }
            val subtitle = stringBuilder.toString()
            // Missing names become empty and trim drops the spare space, so two null names give an
            // empty title.
            val title = (
                (device.productName ?: "") + " " + (device.manufacturerName ?: "")
            ).trim()
            TwoLineUiItem(
                itemId = device.hashCode(),
                iconId = R.drawable.ic_usb_44dp,
                subtitleColor = iconTint,
                title = title,
                subtitle = subtitle,
                isClickable = true,
            )
        }
        val items =
            buildList<ListItem> {
                // The reload row 100 appears only while a device is connected.
                if (isConnected) {
                    add(
                        TitleUiItem(
                            itemId = 100,
                            title = viewModel.resourceProvider.get().formatString(
                                R.string.settings_reload_usb_adapter
                            ),
                            iconId = R.drawable.ic_usb_44dp,
                        )
                    )
                }
                // Row 101 needs both a running CAN service and a connection; otherwise row 102 is
                // shown, which onSettingsItemClick turns into a service start or a reconnect.
                if (viewModel.canBusServiceController.get().currentState() != CanServiceState.STOPPED && isConnected) {
                    add(
                        TitleUiItem(
                            itemId = 101,
                            title = viewModel.resourceProvider.get().formatString(
                                R.string.settings_disconnect
                            ),
                            iconId = R.drawable.ic_usb_44dp,
                        )
                    )
                } else {
                    add(
                        TitleUiItem(
                            itemId = 102,
                            title = viewModel.resourceProvider.get().formatString(
                                R.string.settings_connect
                            ),
                            iconId = R.drawable.ic_usb_44dp,
                        )
                    )
                }
                if (isCanDevice) {
                    // The hint item is created here but never added to the list.
                    TitleUiItem(itemId = 103, title = viewModel.resourceProvider.get()
                            .formatString(R.string.need_to_select_usb_device_description), iconId = R.drawable.ic_info)
                }
                // Device rows always follow the action rows.
                addAll(newItems)
            }
        viewModel.uiState.update {
            // withStatusItem appends the status row for the current reloadState, so a rebuild
            // during a reload still ends with that row.
            val updatedItems = viewModel.withStatusItem(items, it.reloadState)
            SettingsUsbState(updatedItems, it.reloadState)
        }
    }
}
