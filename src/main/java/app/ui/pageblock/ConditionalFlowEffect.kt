package app.ui.pageblock

import Z.M0_2
import Z.j0_2
import app.dashboard.MappingCollector
import app.settings5.SettingsStore

public class ConditionalFlowEffect(private val enabled: Boolean, private val presenter: SettingsStore) {
	// While enabled, keeps collecting the settings flow into this scope.
	public suspend operator fun j0_2.invoke() {
		// When disabled this returns at once. Otherwise it suspends here until the flow completes
		// or the calling coroutine is cancelled.
		if (enabled) presenter.settingsFlow.collect(MappingCollector(M0_2(this, 3), 14))
	}
}
