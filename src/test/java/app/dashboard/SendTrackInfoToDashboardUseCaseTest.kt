package app.dashboard

import app.testing.canEvents
import app.testing.backgroundDispatchers
import app.input.MediaPlaybackInfo
import app.testing.adapterFrame
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import usb.connection.CanBusSpeed
import usb.connection.UsbConnectionState
import usb.connection.UsbDataSource
import usb.connection.UsbVendor

/** The instrument cluster asks on 0x67C; the head unit answers on 0x66C with the track it plays. */
@RunWith(AndroidJUnit4::class)
class SendTrackInfoToDashboardUseCaseTest {

    private val dispatchers = backgroundDispatchers

    /** The adapter's side: bytes read from the bus, and the frames the app sent. */
    private val bus = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val sent = CopyOnWriteArrayList<Pair<Int, List<Int>>>()
    private val adapter = object : UsbDataSource {
        override suspend fun connect(): UsbConnectionState = error("not used")
        override suspend fun disconnect() = Unit
        override val state: Flow<UsbConnectionState> = emptyFlow()
        override val writeEvents: Flow<ByteArray> = bus
        override val errorEvents: Flow<Exception> = emptyFlow()
        override fun enqueueWrite(bytes: ByteArray) = Unit
        override suspend fun setCanBusSpeed(speed: CanBusSpeed) = Unit
        override suspend fun sendInitSequence() = Unit
        override suspend fun sendCanFrame(id: Int, data: ArrayList<Int>, dlc: Int) {
            sent.add(id to data.toList())
        }
        override val allowedVendors: List<UsbVendor> = emptyList()
    }
    private val events = canEvents(adapter)
    private val cluster = SendTrackInfoToDashboardUseCase(adapter, events, dispatchers)

    @After
    fun tearDown() = cluster.stop()

    private fun request(moduleType: Int, function: Int): ByteArray {
        val packetId = (moduleType shl 12) or (0x31 shl 6) or function
        return adapterFrame(0x67C, packetId shr 8, packetId and 0xFF)
    }

    /** The text frame's payload: each line length-prefixed, as the cluster reads it. */
    private fun textPayload(vararg lines: String): List<Int> =
        lines.flatMap { line -> listOf(line.length) + line.map { it.code } } + listOf(1, 0, 0)

    @Test
    fun aGetAllRequestIsAnsweredWithTheTrackPlaying() = runBlocking<Unit> {
        cluster.start()
        withTimeout(5_000) { events.parsedMessages.subscriptionCount.first { it > 0 } }
        cluster(MediaPlaybackInfo(trackTitle = "Song", trackArtist = "Band", isPlaying = true))
        sent.clear()

        bus.emit(request(moduleType = 1, function = 1))

        // The burst: init, source status, op state, text, play state, source, volume, icon.
        withTimeout(5_000) { while (sent.none { it.second == listOf(0x4C, 0x40 + 23, 1) }) delay(10) }
        assertTrue(sent.all { it.first == 0x66C })
        val frames = sent.map { it.second }
        // Long payloads go out as a first frame (0x80 ..) and continuation frames (0xC0 ..).
        val text = frames.dropWhile { it.size < 4 || it[3] != 0x40 + 21 }
        val payload = text.first().drop(4) + text.drop(1).takeWhile { it[0] and 0xC0 == 0xC0 }.flatMap { it.drop(1) }
        assertEquals(textPayload("Song", "Band"), payload)
        // Play state 1 is playing; a short reply carries its header first.
        assertTrue(frames.contains(listOf(0x4C, 0x40 + 23, 1)))
    }

    @Test
    fun aShortReplyCarriesItsHeaderFirst() = runBlocking<Unit> {
        cluster.start()
        withTimeout(5_000) { events.parsedMessages.subscriptionCount.first { it > 0 } }
        sent.clear()

        bus.emit(request(moduleType = 1, function = 15))

        // The op-state status fits one frame: header 0x4C 0x40+15 (module 4, our LSG 0x31), then state 0.
        withTimeout(5_000) { while (sent.isEmpty()) delay(10) }
        assertEquals(0x66C to listOf(0x4C, 0x40 + 15, 0), sent.first())
    }

    @Test
    fun requestsOfAnotherUnitAreNotAnswered() = runBlocking<Unit> {
        cluster.start()
        withTimeout(5_000) { events.parsedMessages.subscriptionCount.first { it > 0 } }
        val otherUnit = ((1 shl 12) or (0x20 shl 6) or 1)
        sent.clear()

        bus.emit(adapterFrame(0x67C, otherUnit shr 8, otherUnit and 0xFF))
        delay(300)

        assertEquals(emptyList<Pair<Int, List<Int>>>(), sent.toList())
    }
}
