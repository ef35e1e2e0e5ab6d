package app.launcher2

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bus.CanBus
import app.canbus.platform.VehiclePlatform
import app.concurrency.AppDispatchers
import app.dashboard.SendTrackInfoToDashboardUseCase
import app.prefs.SendTrackInfoToDashboardSetting
import app.registry.CanEventParser
import app.registry.DefaultItems
import app.settings.PagesConfig
import app.sink.CanMessageSink
import app.state2.CanEventProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import usb.connection.CanBusSpeed
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource
import usb.connection.UsbVendor

/**
 * With the cluster feed switched on in the settings, the track of the active media session goes
 * to the instrument cluster (SendTrackInfoToDashboardUseCase) as a text frame on 0x66C; switched
 * off, the next tracks are not sent.
 */
@RunWith(AndroidJUnit4::class)
class MediaToDashboardTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dispatchers = object : AppDispatchers() {
        override val main: CoroutineDispatcher get() = Dispatchers.Default
        override val io: CoroutineDispatcher get() = Dispatchers.Default
    }
    private val sent = CopyOnWriteArrayList<List<Int>>()
    private val adapter = object : UsbDataSource {
        override suspend fun connect(): UsbConnectionState = error("not used")
        override suspend fun disconnect() = Unit
        override val state: Flow<UsbConnectionState> = emptyFlow()
        override val writeEvents: Flow<ByteArray> = emptyFlow()
        override val errorEvents: Flow<Exception> = emptyFlow()
        override fun enqueueWrite(bytes: ByteArray) = Unit
        override suspend fun setCanBusSpeed(speed: CanBusSpeed) = Unit
        override suspend fun sendInitSequence() = Unit
        override suspend fun sendCanFrame(id: Int, data: ArrayList<Int>, dlc: Int) {
            if (id == 0x66C) sent.add(data.toList())
        }
        override val allowedVendors: List<UsbVendor> = emptyList()
    }
    private val cluster = SendTrackInfoToDashboardUseCase(
        adapter,
        CanEventProvider({ adapter }, CanBus(), dispatchers, CanMessageSink(), CanEventParser(DefaultItems()) { VehiclePlatform.UNIVERSAL_PQ35 }),
        dispatchers,
    )
    private val preferences = PagesConfig(context)
    private val source = MediaSessionDataSource({ cluster }, { preferences }, context, dispatchers)

    @After
    fun stop() {
        source.stopObserving()
        cluster.stop()
    }

    private fun metadata(title: String, artist: String) = MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, title)
        .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
        .build()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets the main looper deliver the preference change and the coroutines act on it. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * The payload characters of the frames sent so far: a long message goes out as a first frame
     * (0x80.., four header bytes) and continuation frames (0xC0.., one), a short one with two.
     */
    private fun sentText(): String = sent.toList().joinToString("") { frame ->
        val header = when (frame[0] and 0xC0) {
            0xC0 -> 1
            0x80 -> 4
            else -> 2
        }
        frame.drop(header).map { it.toChar() }.joinToString("")
    }

    @Test
    fun theTrackPlayingReachesTheClusterWhileTheFeedIsOn() {
        val controller = MediaController(context, MediaSession(context, "player").sessionToken)
        shadowOf(controller).apply {
            setPackageName("com.example.player")
            setMetadata(metadata("Song", "Band"))
            setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        }
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
        runBlocking { SendTrackInfoToDashboardSetting.INSTANCE.saveValue(true, preferences) }
        cluster.start()

        source.startObserving()
        waitFor { sentText().contains("Song") && sentText().contains("Band") }

        // Switched off: a new track is still shown on the launcher's own page, not on the cluster.
        runBlocking { SendTrackInfoToDashboardSetting.INSTANCE.saveValue(false, preferences) }
        settle()
        sent.clear()
        shadowOf(controller).setMetadata(metadata("Next", "Band"))
        shadowOf(controller).executeOnMetadataChanged(metadata("Next", "Band"))
        waitFor { source.trackInfoState.value.trackTitle == "Next" }
        settle()
        assertFalse(sentText().contains("Next"))
    }
}
