package app.events

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.SelectConfig
import app.evverio.switcher.EvveRioDependencies
import app.evverio.switcher.StateFieldMatcher
import app.evverio.switcher.switchEvveRioScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Sends the box at [token] the source's config [interval] and shows how the switch ended. */
class ApplyIntervalJob(
    val viewModel: LoginViewModel,
    val token: String,
    val source: DataSource,
    val interval: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val switcher = (viewModel.screenSwitcher as javax.inject.Provider<*>).get() as EvveRioDependencies
        val result = withContext(viewModel.dispatchers.io) {
            switchEvveRioScreen(switcher, token, SelectConfig(source, interval), source, StateFieldMatcher(interval, byConfig = true))
        }
        viewModel.dispatch(viewModel.toSwitchOutcome(result, source))
    }
}
