package app.ui.pageblock

import androidx.compose.runtime.ProduceStateScope
import app.dashboard.DashboardFragment
import kotlinx.coroutines.flow.FlowCollector
import app.settings5.SettingsStore

public class ConditionalFlowEffect(private val enabled: Boolean, private val presenter: SettingsStore) {
	// While enabled, keeps collecting the settings flow into this scope.
	public suspend operator fun ProduceStateScope<Any?>.invoke() {
		// When disabled this returns at once. Otherwise it suspends here until the flow completes
		// or the calling coroutine is cancelled.
		if (enabled) presenter.settingsChannel.collect(DashboardFragment(FlowCollector { value = it }, 14))
	}
}
