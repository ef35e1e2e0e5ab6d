package app.events

import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import kotlinx.coroutines.CoroutineScope

/** Writes the box's address where the box's client reads it (SaveLoginTokenJob runs it on io). */
class StoreTokenJob(
    val viewModel: LoginViewModel,
    val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IpAddressPreference.setValue(token)
        (viewModel.preferences.get() as PagesConfig).write(IpAddressPreference)
    }
}
