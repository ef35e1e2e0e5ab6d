/*
 * Shows USB settings as a list. While the screen is resumed it listens for USB attach and detach
 * broadcasts. From onViewCreated it feeds the view model's UI state and one-off events to the two
 * extension handlers. Row clicks go back to the view model, and retry leaves the screen through
 * its router.
 */
package app.bridge.handlers

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.list.BaseListFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vaglauncher.R
import settings.items.createSecondaryEntry
import settings.items.createTertiaryEntry

/** The USB settings (ScreenSpec 17), opened from the settings root's USB row. */
@AndroidEntryPoint(BaseListFragment::class)
class UsbSettingsFragment : Hilt_UsbSettingsFragment() {
    val viewModel: UsbSettingsViewModel by viewModels()

    private val screenTitle: String by lazy {
        getString(R.string.settings_usb_settings_title)
    }

    /**
     * Created once per fragment and reused across pause and resume, so onPause unregisters the
     * same instance that onResume registered.
     */
    private val usbReceiver by lazy {
        UsbReceiver(this)
    }

    // Whether usbReceiver is currently registered with the context
    private var receiverRegistered = false

    override fun getTitle(): String = screenTitle

    override fun getItems(): List<AdapterDelegate<out List<Any>>> = listOf(
        createTertiaryEntry(viewModel::onSettingsItemClick),
        createSecondaryEntry(viewModel::onSettingsTwoLineItemClick),
    )

    override fun onPause() {
        super.onPause()
                // Without this guard, unregisterReceiver would be called on a receiver that is not
                // registered, and Android throws IllegalArgumentException for that.
                if (!receiverRegistered) return
                requireContext().unregisterReceiver(usbReceiver)
                receiverRegistered = false
    }

    override fun onResume() {
        super.onResume()
                // Avoids registering twice if onResume runs again without a matching onPause.
                if (receiverRegistered) return
                requireContext().registerReceiver(
                    usbReceiver,
                    IntentFilter().apply {
                        addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
                        addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
                    },
                )
                receiverRegistered = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
                collectWhenResumed(viewModel.uiStateFlow) { UsbDevicesCoroutine(it) }
                collectWhenResumed(viewModel.eventFlow) { ReloadWarningCoroutine(it) }
    }

    override fun onRetry() {
        // Retry here does not reload the list; it exits the screen.
        viewModel.router.get().exit()
    }
}
