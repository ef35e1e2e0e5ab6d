/*
 * Brings a MediaSessionDataSource up. After prepare, it subscribes once to the dashboard-setting
 * preference and rebinds the sessions listener and the playback callback to the first active
 * session. It then refreshes sessions and replaces the one-second polling timer. Running it again
 * swaps the listener, callback and timer rather than stacking them, because each old one is
 * removed or cancelled first.
 */
package app.launcher2

import app.input.MediaPlaybackInfo
import app.prefs.SendTrackInfoToDashboardSetting
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.cyleno.vaglauncher.core.logger.Logger
import java.util.Timer

class MediaSessionSetup(private val dataSource: MediaSessionDataSource) {
    suspend fun setUp() {
        dataSource.prepare()

        // The flag is set before subscribing, so a repeated setUp does not start a second
        // preference collector in the scope.
        if (!dataSource.isRegistered) {
            dataSource.isRegistered = true
            dataSource.preferences.get().observe(SendTrackInfoToDashboardSetting.KEY).onEach(SendTrackInfoSettingAction(dataSource, null)).launchIn(dataSource.coroutineScope)
        }

        try {
            val msm = dataSource.mediaSessionManager
            msm.removeOnActiveSessionsChangedListener(dataSource.sessionsChangedListener)
            msm.addOnActiveSessionsChangedListener(dataSource.sessionsChangedListener, dataSource.componentName, dataSource.trackInfoLazy.value)
            val controllers = msm.getActiveSessions(dataSource.componentName)
            val controller = controllers.firstOrNull()
            dataSource.mediaController?.unregisterCallback(dataSource.playbackCallback)
            dataSource.mediaController = controller
            controller?.registerCallback(dataSource.playbackCallback, dataSource.trackInfoLazy.value)
        } catch (e: SecurityException) {
            Logger.e("MediaSessionDataSource", "SecurityException while accessing media sessions. Enable notification access for VAG Launcher in system settings.", e)
            dataSource.trackInfoState.value = MediaPlaybackInfo.DEFAULT
        }

        dataSource.refreshSessions()
        dataSource.timer?.cancel()
        dataSource.timer = null
        val timer = Timer(false)
        timer.schedule(PollingTask(dataSource, 0), 0, 1000)
        dataSource.timer = timer
    }
}
