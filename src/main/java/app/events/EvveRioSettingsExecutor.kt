package app.events

import app.concurrency.AppDispatchers
import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the box's settings screen: the stored address is loaded once at start, and each edit is
 * shown at once and then written, so the box's client follows the field as the user types.
 */
class EvveRioSettingsExecutor(
    private val dispatchers: AppDispatchers,
    private val preferences: PagesConfig,
    @Suppress("unused") private val onClose: () -> Unit,
    @Suppress("unused") private val onShowMessage: (String) -> Unit,
) : CoroutineExecutor<Action, Unit, EvveRioSettingsScreenState, EvveRioSettingsMsg, Nothing>(dispatchers.main) {

    override fun executeAction(action: Unit) {
        scope.launch {
            val stored = IpAddressPreference.getValueSuspend(preferences)
            // What the user typed while the read ran wins over the stored value.
            if (state().ipAddress.isEmpty()) dispatch(IpAddressChanged(stored))
        }
    }

    override fun executeIntent(intent: Action) {
        when (intent) {
            is OnIpAddressChanged -> {
                val address = intent.value.trim()
                dispatch(IpAddressChanged(address))
                scope.launch {
                    // The preference object is shared, so the value is set and written in one step
                    // off the main thread.
                    withContext(dispatchers.io) {
                        IpAddressPreference.setValue(address)
                        preferences.write(IpAddressPreference)
                    }
                }
            }
            is OnConfigStep -> {
                val source = state().sources[intent.source] ?: EvveRioSourceScreensUi()
                dispatch(DraftConfigChanged(intent.source, (source.draftConfigIndex + intent.delta).coerceAtLeast(0)))
            }
            is OnScreenStep -> {
                val source = state().sources[intent.source] ?: EvveRioSourceScreensUi()
                // A screen index stays within what the box reported for the source, when it did.
                val last = (source.screensCount - 1).coerceAtLeast(0)
                dispatch(DraftScreenChanged(intent.source, (source.draftScreenIndex + intent.delta).coerceIn(0, last)))
            }
            is OnApplyConfig, is OnApplyScreen -> {
                // Sending the draft to the box needs the screen switcher (app/evverio/switcher),
                // which no module provides yet.
            }
        }
    }
}
