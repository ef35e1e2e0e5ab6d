package app.events

import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import kotlinx.coroutines.CoroutineScope

class LoadUserDataJob(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> String {
    /**
     * Runs in the caller's context; CheckEvverioJob calls it on the IO dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope): String {
        val preferences = viewModel.preferences.get() as PagesConfig
        return IpAddressPreference.getValueSuspend(preferences)
    }
}
