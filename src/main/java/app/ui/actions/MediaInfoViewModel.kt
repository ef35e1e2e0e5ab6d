/*
 * Holds the media panel's state and the injected services that the helper classes reach through
 * its internal fields. On creation, it loads the favorite music package and collects
 * trackInfoState, passing each item to MediaInfoStateUpdater on Dispatchers.Default. Both run in
 * viewModelScope and stop when the view model is cleared. Playback commands are forwarded only
 * while notification-listener access is enabled.
 */
package app.ui.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.input.MediaPlaybackCommand
import app.launcher2.MediaSessionDataSource
import com.github.terrakok.cicerone.Router
import app.settings5.SettingsStore
import app.launcher.PermissionChecker
import app.resources.StringResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.cyleno.vaglauncher.R

@HiltViewModel
class MediaInfoViewModel @Inject constructor(
    internal val mediaSessionDataSource: MediaSessionDataSource,
    internal val router: Router,
    internal val permissionsUtil: PermissionChecker,
    internal val resourceProvider: StringResources,
    internal val applicationSettingsHolder: SettingsStore,
) : ViewModel() {

    /**
     * The HH:mm:ss format is used only at or above hourThresholdMillis. Both format a length, not
     * a time of day, so they read it in UTC: in the device's zone an offset would be added (3 h in
     * Moscow, 30 min in India).
     */
    internal val longTimeFormat by
        lazy { SimpleDateFormat("HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    internal val shortTimeFormat by
        lazy { SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    internal val hourThresholdMillis by lazy { 3600 * 1000L }
    /**
     * The single UI state, written by the loader, the updater and the fragment, and collected by
     * the fragment.
     */
    internal val uiState = MutableStateFlow(MediaInfoScreenState())

    init {
        // Runs as its own coroutine, so its packageName write and the first track update may land
        // in either order.
        viewModelScope.launch { FavoriteMusicLoader(this@MediaInfoViewModel).load() }
        // The onEach sits upstream of flowOn, so each update call runs on Dispatchers.Default.
        MediaInfoStateUpdater(this@MediaInfoViewModel)
            .let { updater ->
                mediaSessionDataSource.trackInfoState
                    .onEach { info -> updater.update(info) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModelScope)
            }
    }

    fun dispatchCommand(command: MediaPlaybackCommand) {
        // Without notification-listener access, commands are silently dropped.
        if (permissionsUtil.isNotificationListenerEnabled()) {
            mediaSessionDataSource.sendPlaybackCommand(command)
        }
    }

    internal fun formatDuration(durationMillis: Long): String {
        // Any negative length shows the empty_duration string instead of a time.
        if (durationMillis < 0) {
            return resourceProvider.formatString(R.string.empty_duration)
        }
        // Below an hour, use more compact minute:second format.
        return if (durationMillis < hourThresholdMillis) {
                // For example, 125000 ms gives 02:05, while 3725000 ms reaches the 3600000
                // threshold and gives 01:02:05.
                shortTimeFormat.format(Date(durationMillis))
            } else {
                longTimeFormat.format(Date(durationMillis))
            }
    }

    fun checkNavigation() {
        // Launched because reading the setting is a suspend call; the view model's scope outlives
        // the click.
        viewModelScope.launch { AllAppsNavigationChecker(this@MediaInfoViewModel).check() }
    }
}
