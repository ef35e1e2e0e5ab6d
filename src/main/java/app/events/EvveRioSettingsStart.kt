package app.events

import app.concurrency.AppDispatchers
import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import kotlinx.coroutines.launch

/**
 * What the box's settings screen does when it opens, before the user does anything: the stored
 * address is shown (and so the box's client keeps following it), then the box link's paid access is
 * checked (LoginViewModel's OnCheckAccess, CheckEvverioJob, which connects at once with access and
 * an address). The screen's store itself is the first commit's app/events/LoginViewModel, mode 0.
 */
class EvveRioSettingsStart(
    private val dispatchers: AppDispatchers,
    private val preferences: PagesConfig,
) : CoroutineBootstrapper<Action>(dispatchers.main) {

    override fun invoke() {
        scope.launch {
            val stored = IpAddressPreference.getValueSuspend(preferences)
            if (stored.isNotEmpty()) dispatch(OnIpAddressChanged(stored))
            dispatch(OnCheckAccess)
        }
    }
}
