/*
 * Feeds every payment event into an EventCollector, suspending until the event flow ends.
 */
package app.ui2

import app.collectors.EventCollector

class ConfigCollector(private val viewModel: SettingsWallpapersViewModel) {
    suspend fun collect() {
        viewModel.paymentsManager.get().eventsHolder.get().events
            .collect(EventCollector(viewModel, 12))
    }
}
