/*
 * Holds the USB settings screen state as a StateFlow of list items plus a reload state, and sends
 * one-shot events through a channel. Every serial state emission, and each connect, disconnect or
 * adapter choice, launches a list rebuild through SettingsRefreshLauncher and
 * UsbDeviceListReloader. Adapter reloads go through refreshConnection, which marks the reload in
 * progress and hands off to ConnectionStateUpdater. A status row with id 105 tracks the reload
 * state and is kept at the end of the list by withStatusItem.
 */
package app.bridge.handlers

import dagger.Lazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.canbus2.CanBusServiceStarter
import app.flow6.PageIdResolver
import app.launcher2.UsbDeviceHolder
import app.resources.StringResources
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.ContinueRegistration
import service.CanServiceState
import settings.items.TitleUiItem
import settings.items.TwoLineUiItem
import app.list.ListItem
import usb.connection.UsbDataSource
import ru.cyleno.vaglauncher.R

@HiltViewModel
class UsbSettingsViewModel @Inject internal constructor(
    val usbDevicesProvider: Lazy<UsbDeviceHolder>,
    val router: Lazy<Router>,
    val resourceProvider: Lazy<StringResources>,
    val serialDataSource: Lazy<UsbDataSource>,
    val targetDeviceInfoProvider: Lazy<PageIdResolver>,
    analyticsManager: Lazy<AnalyticsTracker>,
    val usbAdapterReloader: Lazy<UsbAdapterReloader>,
    internal val canBusServiceController: Lazy<CanBusServiceStarter>,
) : ViewModel() {
    /**
     * The running adapter reload; refreshConnection starts no new reload while this job is active.
     */
    var reloadJob: Job? = null

    /**
     * Starts empty, with no reload asked for, which shows no status row.
     */
    val uiState = MutableStateFlow(
        SettingsUsbState(
            items = emptyList(),
            reloadState = ReloadIdle,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * A rendezvous channel by default, so send suspends until the screen receives; sends are
     * therefore made from launched coroutines.
     */
    val eventChannel = Channel<UsbSettingsEvent>()

    /**
     * receiveAsFlow hands each event to a single collector only.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        analyticsManager.get().logEvent(ContinueRegistration("SettingsUsb"))
        // Each state emission, the first included, starts a rebuild; rebuilds are not cancelled,
        // so several may overlap and the last uiState update wins.
        serialDataSource.get().state.onEach {
            startUsbListReload()
        }.launchIn(viewModelScope)
    }

    fun refreshConnection() {
        // Taps while a reload runs are ignored, leaving the first reload's state and result in
        // place.
        if (reloadJob?.isActive == true) {
            return
        }
        val newState = ReloadInProgress
        // The in-progress row is shown before the job launches, so the screen reflects it at once.
        uiState.update {
            val items = withStatusItem(it.items, newState)
            SettingsUsbState(items, newState)
        }
        reloadJob = viewModelScope.launch {
            ConnectionStateUpdater(this@UsbSettingsViewModel).update()
        }
    }

    fun startUsbListReload() {
        viewModelScope.launch {
            SettingsRefreshLauncher(this@UsbSettingsViewModel).refresh()
        }
    }

    /**
     * Returns a new list; the input is not changed. E.g. [row 100, row 105] with ReloadDone gives
     * [row 100], and with ReloadInProgress gives [row 100, new row 105].
     */
    fun withStatusItem(
        items: List<ListItem>,
        reloadState: ReloadState,
    ): ArrayList<ListItem> {
        return ArrayList(items).apply {
            // Removing every 105 row before adding one keeps at most one status row.
            removeAll { it is TitleUiItem && it.itemId == 105 }
            val item = when (reloadState) {
                ReloadIdle, ReloadDone -> null
                is Failed -> TitleUiItem(
                            itemId = 105,
                            title = resourceProvider.get().formatString(
                        R.string.settings_usb_reload_failed
                    ),
                            iconId = R.drawable.ic_warning,
                        )

                ReloadInProgress -> TitleUiItem(
                            itemId = 105,
                            title = resourceProvider.get().formatString(
                        R.string.settings_usb_reload_in_progress
                    ),
                            iconId = R.drawable.ic_info,
                        )
            }
            if (item == null) {
                return@apply
            }
            addAll(listOf(item))
        }
    }

    /**
     * The action rows (UsbDeviceListReloader): 100 asks before reloading the adapter, 101 closes
     * the adapter's port, 102 starts the CAN service, or, while it runs, connects the adapter
     * again. The warning and status rows (104, 105) do nothing.
     */
    fun onSettingsItemClick(item: Any) {
        // Callers must pass a TitleUiItem; any other type throws ClassCastException here.
        val row = item as TitleUiItem
        // Ids 103 to 105, or any other id, fall through and do nothing.
        when (row.itemId) {
            100 -> viewModelScope.launch { eventChannel.send(ShowReloadWarning) }
            101 -> viewModelScope.launch {
                serialDataSource.get().disconnect()
                // The rebuild waits for disconnect to return, so the rows see the new state.
                startUsbListReload()
            }
            102 -> {
                val starter = canBusServiceController.get()
                if (starter.currentState() == CanServiceState.STOPPED) {
                    starter.startService()
                } else {
                    viewModelScope.launch {
                        serialDataSource.get().connect()
                        startUsbListReload()
                    }
                }
            }
        }
    }

    /** A device row: that device becomes the CAN bus adapter. */
    fun onSettingsTwoLineItemClick(item: Any) {
        // Launched so the IO device load does not block the caller; the cast throws for anything
        // but a TwoLineUiItem.
        viewModelScope.launch { UsbAdapterConnector(item as TwoLineUiItem, this@UsbSettingsViewModel).connect() }
    }

    /** The reload warning's OK: the adapter is reloaded. */
    fun confirm() {
        refreshConnection()
    }
}
