/*
 * Turns the CAN bus data write setting into recorder commands. applyWriteSetting first makes sure
 * one settings collector job is running in the controller's own scope. It then saves the
 * preference on the default dispatcher. The collector sees that write and enqueues a command on
 * the recorder.
 */
package app.trace

import app.concurrency.AppDispatchers
import dagger.Lazy as Provider
import app.settings5.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CanTraceController(
    private val applicationSettingsHolder: Provider<SettingsStore>,
    val recorder: Provider<CanTraceRecorder>,
    private val dispatchers: Provider<AppDispatchers>
) {
    private val controllerScope = CoroutineScope(dispatchers.get().default + Job())
    private var writeJob: Job? = null

    suspend fun applyWriteSetting(enabled: Boolean) {
        startWriteJob()
        withContext(dispatchers.get().default, CanBusDataPrefWriter(applicationSettingsHolder, enabled))
    }

    @Synchronized
    fun startWriteJob() {
        val job = writeJob
        // An active collector is reused and a finished or cancelled one is replaced, so repeated
        // calls never run two collectors at once.
        if (job != null && job.isActive) return
        // Undispatched, so the collector is subscribed before applyWriteSetting writes the preference.
        writeJob = controllerScope.launch(start = CoroutineStart.UNDISPATCHED, block = SettingsCollector(applicationSettingsHolder, recorder))
    }
}
