/*
 * Logs the playback info, gets the dashboard use case from the data source, and runs a
 * SendTrackInfoTask with that info on the dashboard's default dispatcher, suspending until it
 * ends.
 */
package app.launcher2

import app.dashboard.SendTrackInfoTask
import app.input.MediaPlaybackInfo
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger

class DashboardInfoSender(
    private val info: MediaPlaybackInfo,
    private val dataSource: MediaSessionDataSource
) {
    suspend fun send() {
        Logger.d("MediaSessionDataSource", "Send info to dashboard $info")
        val dashboard = dataSource.sendTrackInfoToDashboardUseCase.get()
        withContext(dashboard.dispatchers.default, SendTrackInfoTask(dashboard, info, null))
    }
}
