/*
 * Watches settings writes and forwards each change of the CAN bus data flag to the recorder as a
 * SettingChanged command.
 */
package app.trace

import dagger.Lazy as Provider
import app.settings5.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class SettingsCollector(
    private val applicationSettingsHolder: Provider<SettingsStore>,
    private val canTraceRecorder: Provider<CanTraceRecorder>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val applicationSettings = applicationSettingsHolder.get()
        // Other keys and non-Boolean values map to null, and distinctUntilChanged drops repeats.
        // So true, true sends once, but true, another key, true sends twice.
        applicationSettings.writeFlow.map { (key, value) ->
            if (key == "prefs.write_can_bus_data") value as? Boolean
            else null
        }.distinctUntilChanged().collect {
            if (it != null) canTraceRecorder.get().enqueueCommand(CanTraceCommand.SettingChanged(it))
        }
    }
}
