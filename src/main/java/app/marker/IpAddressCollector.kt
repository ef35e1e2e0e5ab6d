package app.marker

import app.settings4.IpAddressPreference
import kotlinx.coroutines.flow.FlowCollector

internal class IpAddressCollector(private val owner: TelemetryController) {
    /** Emits the configured Mini-FIS IP address and then listens for settings changes. */
    suspend fun collect(collector: FlowCollector<String?>) {
        // A null or blank stored address becomes null, so the controller shows Baseline without
        // polling.
        val value =
            IpAddressPreference.getValueSuspend(owner.preferences)
                .takeIf { !it.isNullOrBlank() }
        // The current value goes out first, so subscribers get an address before any setting
        // changes.
        collector.emit(value)
        owner.preferences
            .observe("evverio_ip_address")
            .collect { collector.emit(it) }
    }
}
