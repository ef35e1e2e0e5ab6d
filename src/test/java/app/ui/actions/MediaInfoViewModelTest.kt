package app.ui.actions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.input.MediaPlaybackInfo
import app.launcher.PermissionChecker
import app.launcher2.MediaSessionDataSource
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.testing.idleUntil
import com.github.terrakok.cicerone.Router
import dagger.Lazy
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R

/**
 * The media block shows the track the active media session reports (the notification listener's
 * track info): title, artist, pause button while playing, and the times as lengths whatever the
 * device's time zone.
 */
@RunWith(AndroidJUnit4::class)
class MediaInfoViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun theReportedTrackIsShownWithItsTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val sessions = MediaSessionDataSource(
            Lazy { error("the dashboard setting is off") }, Lazy { PagesConfig(context) }, context, AppDispatchers(),
        )
        val model = MediaInfoViewModel(
            sessions, Router(), PermissionChecker(context), StringResources(context), SettingsStore(context, AppDispatchers()),
        )
        sessions.trackInfoState.value = MediaPlaybackInfo(
            trackTitle = "Road Song", trackArtist = "The Band", isPlaying = true,
            trackDurationInMs = 3_725_000, trackPositionInMs = 65_000, packageName = "com.example.music",
        )
        idleUntil { model.uiState.value.trackTitle == "Road Song" }

        val state = model.uiState.value
        assertEquals("The Band", state.trackArtist)
        assertEquals(R.drawable.ic_pause, state.playPauseButtonResource)
        assertEquals("01:02:05", state.trackDurationFormatted)
        assertEquals("01:05", state.trackPositionFormatted)
        assertEquals("com.example.music", state.packageName)
    }
}
