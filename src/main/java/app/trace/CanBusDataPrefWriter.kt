/*
 * Suspend block that saves the given enabled flag under the CAN bus data write preference when
 * invoked; the scope it receives is not used.
 */
package app.trace

import dagger.Lazy as Provider
import app.settings5.SettingsStore
import kotlinx.coroutines.CoroutineScope

internal class CanBusDataPrefWriter(
    private val applicationSettingsHolder: Provider<SettingsStore>,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        applicationSettingsHolder.get().savePref("prefs.write_can_bus_data", enabled)
    }
}
