package app.ui.actions

import app.testing.showInHiltHost
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.input.MediaPlaybackInfo
import app.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/**
 * The media page, made by class name as the home pager makes its pages, on the app's own Hilt
 * graph: with notification access it shows the track the media session reports.
 */
@RunWith(AndroidJUnit4::class)
class MediaInfoFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun grantAccess(granted: Boolean) =
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationListenerAccessGranted(
            ComponentName(context, ru.cyleno.vaglauncher.service.NotificationListenerServiceImpl::class.java), granted,
        )

    private fun show() = showInHiltHost<MediaInfoFragment>("app.ui.actions.MediaInfoFragment")

    @Test
    fun withAccessTheReportedTrackShows() {
        grantAccess(true)
        val fragment = show()
        val model = ViewModelProvider(fragment)[MediaInfoViewModel::class.java]
        // The page starts observing the sessions on resume, which first publishes "no session"
        val sessions = model.mediaSessionDataSource
        val started = System.currentTimeMillis()
        idleUntil { System.currentTimeMillis() - started > 1_000 }
        sessions.trackInfoState.value = MediaPlaybackInfo(
            trackTitle = "Road Song", trackArtist = "The Band", isPlaying = true,
            trackDurationInMs = 200_000, trackPositionInMs = 65_000,
        )
        val title = fragment.requireView().findViewById<TextView>(R.id.txt_track_title)
        idleUntil { title.text.toString() == "Road Song" }
        assertEquals("Road Song", title.text.toString())
        assertEquals("03:20", fragment.binding.txtTrackDuration.text.toString())
        assertEquals("01:05", fragment.binding.txtTrackPosition.text.toString())
        assertEquals(View.GONE, fragment.binding.btnGrantPermissions.visibility)
    }

    @Test
    fun thePlayersIconOfAnAppNoLongerInstalledOpensNothing() {
        grantAccess(true)
        val fragment = show()
        val model = ViewModelProvider(fragment)[MediaInfoViewModel::class.java]
        val sessions = model.mediaSessionDataSource
        val started = System.currentTimeMillis()
        idleUntil { System.currentTimeMillis() - started > 1_000 }
        // The session names a player that has no launch entry on this head unit
        sessions.trackInfoState.value = MediaPlaybackInfo(
            trackTitle = "Road Song", trackArtist = "The Band", isPlaying = true,
            trackDurationInMs = 200_000, trackPositionInMs = 65_000, packageName = "com.example.removed.player",
        )
        idleUntil { fragment.binding.txtTrackTitle.text.toString() == "Road Song" }

        fragment.binding.ivMusicApp.performClick()

        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
    }
}
