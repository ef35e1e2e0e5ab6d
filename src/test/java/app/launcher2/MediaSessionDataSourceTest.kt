package app.launcher2

import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.input.MediaPlaybackInfo
import app.settings.PagesConfig
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSessionManager

/**
 * The media source follows the first active media session (the one the notification listener
 * lets it see) and publishes its track, again on every change the session reports. The cluster
 * feed is off (its setting's default), so the dashboard use case is never asked for.
 */
@RunWith(AndroidJUnit4::class)
class MediaSessionDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun metadata(title: String, artist: String) = MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, title)
        .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
        .putLong(MediaMetadata.METADATA_KEY_DURATION, 180_000)
        .build()

    private fun newSource() = MediaSessionDataSource(
        Lazy { throw AssertionError("the cluster feed is off") },
        Lazy { PagesConfig(context) },
        context,
        AppDispatchers(),
    )

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun publishesTheTrackOfTheActiveSessionAndItsChanges() {
        val controller = MediaController(context, MediaSession(context, "player").sessionToken)
        shadowOf(controller).apply {
            setPackageName("com.example.player")
            setMetadata(metadata("Song", "Band"))
            setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 5_000, 1f).build())
        }
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
        val source = newSource()

        source.startObserving()
        waitFor { source.trackInfoState.value.trackTitle == "Song" }

        val info = source.trackInfoState.value
        assertEquals(MediaPlaybackInfo(
            trackTitle = "Song",
            trackArtist = "Band",
            trackArtworkUrl = "",
            isPlaying = true,
            trackDurationInMs = 180_000,
            trackPositionInMs = 5_000,
            packageName = "com.example.player",
        ), info)

        // The next track: the session reports new metadata and the source re-reads it.
        shadowOf(controller).setMetadata(metadata("Next song", "Band"))
        shadowOf(controller).executeOnMetadataChanged(metadata("Next song", "Band"))
        waitFor { source.trackInfoState.value.trackTitle == "Next song" }

        source.stopObserving()
    }

    /** The system's answer while the user has not granted the launcher notification access. */
    @Implements(MediaSessionManager::class)
    class NoNotificationAccess : ShadowMediaSessionManager() {
        @Implementation
        override fun getActiveSessions(component: ComponentName?): List<MediaController> =
            throw SecurityException("Missing permission to control media.")

        @Implementation
        override fun addOnActiveSessionsChangedListener(
            listener: MediaSessionManager.OnActiveSessionsChangedListener, component: ComponentName?, handler: Handler?,
        ): Unit = throw SecurityException("Missing permission to control media.")
    }

    @Test
    @Config(shadows = [NoNotificationAccess::class])
    fun withoutNotificationAccessObservingGoesOnWithTheDefaultTrack() {
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes += error }
        try {
            val source = newSource()

            source.startObserving()
            // The position poll starts once the sessions have been read.
            waitFor { crashes.isNotEmpty() || source.timer != null }

            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertEquals(MediaPlaybackInfo.DEFAULT, source.trackInfoState.value)
            source.stopObserving()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
