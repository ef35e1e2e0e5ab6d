/*
 * Keeps the instrument cluster supplied with the current track text and play state over CAN,
 * through the USB adapter. start() launches a collector that passes cluster frames on 0x67C to
 * handleFrame. handleFrame decodes a 16-bit header into module type, class and function number,
 * and answers matching requests with build* frames. invoke() stores new track data and pushes it
 * at once if the collector is running. Replies are encoded by encodeFrames into 0x66C frames and
 * written by sendFrames; handleFrame, invoke and sendInitBurst send only while holding sendMutex,
 * so the frames of two messages never interleave.
 */
package app.dashboard

import app.state2.CanEventProvider
import can.CanMessage
import app.concurrency.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.input.MediaPlaybackInfo
import kotlinx.coroutines.launch
import usb.connection.UsbDataSource
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Shows the phone's media on the instrument cluster (a paid feature, switched on in settings): it
 * plays an audio source on the cluster's BAP channel, answering the cluster's requests on 0x67C
 * with frames on 0x66C, sending a heartbeat, and the current track's title and artist.
 */
class SendTrackInfoToDashboardUseCase(
    private val serialDataSource: UsbDataSource,
    private val canBusEventsProvider: CanEventProvider,
    internal val dispatchers: AppDispatchers
) {
    /**
     * SupervisorJob keeps a failure in one child from cancelling the other child or the scope. The
     * scope is never cancelled, so start() can run again after stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Not reentrant: code already holding it must not call sendInitBurst, which locks it again and
     * would suspend forever.
     */
    internal val sendMutex = Mutex()

    private var rxJob: Job? = null
    private var txJob: Job? = null

    /**
     * Written by invoke and read from IO coroutines, so it is volatile to make new values visible
     * across threads.
     */
    @Volatile internal var isPlaying: Boolean = false
    @Volatile internal var lines: List<String> = listOf(primaryTag, secondaryTag)
    /**
     * Stamped by handleFrame on every frame that carries a header, including ignored classes.
     * Continuation frames and frames shorter than 2 bytes are not stamped.
     */
    @Volatile internal var lastRxTime: Long = 0
    @Volatile internal var lastSentTime: Long = 0
    @Volatile private var lastBurstTime: Long = 0
    @Volatile internal var lastPollTime: Long = 0

    companion object {
        private val primaryTag = byteArrayOf().decodeToString()
        private val secondaryTag = byteArrayOf().decodeToString()
        /**
         * Gives encodeFrames a header-only reply: one 2-byte frame.
         */
        val emptyPayload: List<Int> = emptyList()
    }

    /**
     * Starts answering the cluster and the heartbeat; a second start while running does nothing.
     */
    fun start() {
        if (rxJob?.isActive == true) return
        // The cluster's requests (0x67C) among the frames the adapter reads.
        rxJob = scope.launch {
            // handleFrame suspends for delays and the lock, so the next request is taken only
            // after the current reply has been sent.
            canBusEventsProvider.parsedMessages.collect { message ->
                // Our own frames echoed by the adapter are not requests.
                if (message.id == 0x67C && !message.sender) {
                    Logger.d("SendTrackInfoToDashboardUseCase", "<<< $message")
                    handleFrame(message)
                }
            }
        }
        // With no request seen yet, the heartbeat's first pass announces the audio source.
        txJob = scope.launch { runHeartbeat() }
    }

    /**
     * Only the jobs are cancelled; the stored lines and isPlaying survive for the next start().
     */
    fun stop() {
        rxJob?.cancel()
        txJob?.cancel()
        rxJob = null
        txJob = null
    }

    /** A new track or play state: the cluster gets title and artist and the play state at once. */
    suspend operator fun invoke(trackInfo: MediaPlaybackInfo) {
        // Stored before the running check, so a later GetAll burst or StationText request reports
        // this track even if it arrived while stopped.
        lines = listOf(trackInfo.trackTitle, trackInfo.trackArtist)
        isPlaying = trackInfo.isPlaying
        if (rxJob?.isActive != true) return
        // Text goes first, then play state, with 10 ms between them, all under one lock so no
        // request reply lands in between.
        sendMutex.withLock {
            sendFrames(buildTextFrames(lines))
            delay(10L)
            sendFrames(buildPlayStateFrames(isPlaying))
        }
    }

    /**
     * Decodes one cluster frame and answers module-type-1 requests of class 0x31. Each reply
     * reuses the request's function number with module type 3 or 4. Function 1 triggers the full
     * burst, and play state (23) is also answered for module type 2.
     */
    suspend fun handleFrame(frame: CanMessage) {
        if (frame.data.size < 2) return
        val byte0 = frame.data[0]

        // Continuation frames of a segmented message carry no header
        if (byte0 and 0xC0 == 0xC0) return

        // The first frame of a segmented message has the header after two length bytes
        val packetHi: Int
        val packetLo: Int
        // Top bits 10 mean a first frame whose header sits after two length bytes. It needs at
        // least 4 bytes.
        if (byte0 and 0x80 == 0x80) {
            if (frame.data.size < 4) return
            packetHi = frame.data[2]
            packetLo = frame.data[3]
        } else {
            packetHi = frame.data[0]
            packetLo = frame.data[1]
        }
        // Example: header bytes 0x1C, 0x57 give 0x1C57. Module type = (0x1C57 >> 12) & 7 = 1,
        // class = (0x1C57 >> 6) & 0x3F = 0x31, function = 0x57 & 0x3F = 23, so a PlayState GET.
        val packetId = (packetHi shl 8) or packetLo

        val packetModuleType = (packetId shr 12) and 0x07
        val packetCmdClass = (packetId shr 6) and 0x3F
        val packetFuncNum = packetId and 0x3F

        lastRxTime = System.currentTimeMillis()

        // Any class other than 0x31 is logged with its fields and gets no reply.
        if (packetCmdClass != 0x31) {
            Logger.d(
                "SendTrackInfoToDashboardUseCase",
                "RX [67C] ignored: opcode=$packetModuleType${packetCmdClass.toString(16)}$packetFuncNum (not our LSG 0x31)",
            )
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 1) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX GetAll -> sendInitBurst")
            sendInitBurst("GetAll")
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 2) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX BapConfig GET -> BapConfig HB")
            sendMutex.withLock {
                sendFrames(buildInitFrames(3))
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 3) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX FunctionList GET -> FunctionList HB")
            sendMutex.withLock {
                sendFrames(encodeFrames(false, 3, 3, emptyPayload))
            }
            return
        }

        // The reply carries a single data byte, 10.
        if (packetModuleType == 1 && packetFuncNum == 4) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX HeartBeat GET -> HeartBeat interval")
            sendMutex.withLock {
                sendFrames(encodeFrames(false, 3, 4, listOf(10)))
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 15) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX OpState GET -> OpState status")
            sendMutex.withLock {
                sendFrames(buildOpStateFrames())
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 16) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX AudioSource GET -> AudioSource status")
            sendMutex.withLock {
                sendFrames(buildStatusFrames())
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 18) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX AudioVolume GET -> AudioVolume status")
            sendMutex.withLock {
                sendFrames(buildIconFrames())
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 19) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX Icon1 GET -> Icon1 status")
            sendMutex.withLock {
                sendFrames(buildSourceFrames())
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 20) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX Icon2 GET -> Icon2 status")
            sendMutex.withLock {
                sendFrames(buildVolumeFrames())
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 21) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX StationText GET -> StationText status")
            sendMutex.withLock {
                sendFrames(buildTextFrames(lines))
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 22) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX TrackInfo GET -> StationText + TrackInfo + HB")
            sendMutex.withLock {
                sendFrames(buildTextFrames(lines))
                delay(10L)
                // Same payload as buildTrackInfoFrames but with module type 4. The three messages
                // go out in this order with 10 ms gaps.
                sendFrames(encodeFrames(true, 4, 22, listOf(0x80, 0x00, 0x00, 0xFF.and(0xFF), 0xFF.and(0xFF))))
                delay(10)
                sendFrames(buildTrackInfoFrames())
            }
            return
        }

        if (packetModuleType == 2 && packetFuncNum == 23) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX PlayState SETGET -> PlayState(isPlaying=$isPlaying)")
            sendMutex.withLock {
                sendFrames(buildPlayStateFrames(isPlaying))
            }
            return
        }

        if (packetModuleType == 1 && packetFuncNum == 23) {
            Logger.d("SendTrackInfoToDashboardUseCase", "RX PlayState GET -> PlayState(isPlaying=$isPlaying)")
            sendMutex.withLock {
                sendFrames(buildPlayStateFrames(isPlaying))
            }
            return
        }
    }

    /**
     * Sends the full state as eight messages in a fixed order, 10 ms apart. The whole burst holds
     * the lock.
     */
    suspend fun sendInitBurst(reason: String) {
        sendMutex.withLock {
            val now = System.currentTimeMillis()
            // Only GetAll is debounced, against when the last completed burst ended. A skipped
            // burst leaves lastBurstTime unchanged.
            if (reason == "GetAll" && (now - lastBurstTime) < 250) {
                Logger.d("SendTrackInfoToDashboardUseCase", "sendInitBurst skipped: debounce (reason=$reason)")
                return@withLock
            }

            // Snapshot, because invoke assigns these without the lock and could otherwise change
            // them halfway through the burst.
            val currentLines = lines
            val currentIsPlaying = isPlaying

            Logger.d("SendTrackInfoToDashboardUseCase", "sendInitBurst reason=$reason isPlaying=$currentIsPlaying lines=$currentLines")

            val burst = listOf(
                buildInitFrames(0),
                buildStatusFrames(),
                buildOpStateFrames(),
                buildTextFrames(currentLines),
                buildPlayStateFrames(currentIsPlaying),
                buildSourceFrames(),
                buildVolumeFrames(),
                buildIconFrames()
            )

            for (i in burst) {
                sendFrames(i)
                delay(10L)
            }
            // Stamped after the last message, so the 250 ms window counts from the end of the
            // burst.
            lastBurstTime = System.currentTimeMillis()
        }
    }

    /**
     * The argument fills encodeFrames' moduleType slot: 0 for the burst, 3 for the BapConfig
     * reply. With 6 payload bytes it still fits in one frame.
     */
    internal fun buildInitFrames(functionNum: Int): List<CanMessage> {
        return encodeFrames(false, functionNum, 2, listOf(3, 0, 49, 0, 3, 1))
    }

    internal fun buildStatusFrames(): List<CanMessage> {
        return encodeFrames(false, 4, 16, listOf(0xFF, 0, 0, 0))
    }

    internal fun buildOpStateFrames(): List<CanMessage> {
        return encodeFrames(false, 4, 15, listOf(0))
    }

    /**
     * Playing is sent as 1, anything else as 2.
     */
    internal fun buildPlayStateFrames(isPlaying: Boolean): List<CanMessage> {
        return encodeFrames(false, 4, 23, listOf(if (isPlaying) 1 else 2))
    }

    // Up to three lines, each trimmed to 64 chars and sent as a length-prefixed UTF-8 string
    internal fun buildTextFrames(lines: List<String>): List<CanMessage> {
        val payload = mutableListOf<Int>()
        for (line in lines.take(3)) {
            // 64 UTF-16 chars encode to at most 192 UTF-8 bytes, so the length prefix fits in one
            // byte.
            val bytes = line.trim().take(64).toByteArray()
            payload.add(bytes.size.and(0xFF))
            payload.addAll(bytes.map { it.toInt().and(0xFF) })
        }
        // Fixed trailer after the text fields. Even an empty line list gives a 3-byte payload.
        payload.addAll(listOf(0x01, 0x00, 0x00))
        return encodeFrames(false, 4, 21, payload)
    }

    private fun buildIconFrames(): List<CanMessage> {
        return encodeFrames(false, 4, 18, listOf(0, 0))
    }

    private fun buildSourceFrames(): List<CanMessage> {
        return encodeFrames(false, 4, 19, listOf(0))
    }

    private fun buildVolumeFrames(): List<CanMessage> {
        return encodeFrames(false, 4, 20, listOf(0))
    }

    internal fun buildTrackInfoFrames(): List<CanMessage> {
        // asGet forces segmentation: 5 bytes become a first frame with 4 of them and one
        // continuation frame holding 0xFF.
        return encodeFrames(true, 3, 22, listOf(0x80, 0, 0, 0xFF, 0xFF))
    }

    // Payloads over 6 bytes (or when forced) are split into a first frame and numbered continuation frames
    internal fun encodeFrames(asGet: Boolean, moduleType: Int, cmdClass: Int, control: List<Int>): List<CanMessage> {
        // For moduleType 4 and cmdClass 23: opcode 0x4C, sidByte 0x57. handleFrame would read this
        // back as class 0x31 and function 23, so cmdClass lands in the function-number bits.
        val opcode = 0xC or (moduleType and 0x07).shl(4)
        val sidByte = 0x40 or (cmdClass and 0x3F)

        // Two header bytes plus 6 data bytes fill an 8-byte classic CAN frame; longer payloads
        // need segmenting.
        if (asGet || control.size > 6) {
            val frames = mutableListOf<CanMessage>()

            // Bits 8–11 of the payload length go into the low nibble, and the low byte follows.
            // Example: 10 bytes gives 0x80, 0x0A.
            val counterFirst = 0x80 or (control.size.shr(8) and 0x0F)

            val dataFrames = ArrayList<Int>().apply {
                add(counterFirst)
                add(control.size and 0xFF)
                add(opcode)
                add(sidByte)
                addAll(control.take(4))
            }
            frames.add(CanMessage(id = 0x66C, length = dataFrames.size, data = dataFrames))

            // The first frame carries 4 payload bytes and each continuation up to 7. Each frame is
            // at most 8 bytes.
            var tail = control.drop(4)
            var counter = 0
            while (tail.isNotEmpty()) {
                val chunk = tail.take(7)
                tail = tail.drop(7)
                val dataN = ArrayList<Int>().apply {
                    // Only 4 counter bits are kept, so the sequence repeats after 16 continuation
                    // frames.
                    add(0xC0 or (counter and 0x0F))
                    addAll(chunk)
                }
                frames.add(CanMessage(id = 0x66C, length = dataN.size, data = dataN))
                counter++
            }
            return frames
        } else {
            val frame = ArrayList<Int>().apply {
                add(opcode)
                add(sidByte)
                addAll(control)
            }
            return listOf(CanMessage(id = 0x66C, length = frame.size, data = frame))
        }
    }

    /**
     * Frames of one message are spaced 10 ms apart, with no delay after the last. Spacing between
     * messages is left to the callers.
     */
    internal suspend fun sendFrames(frames: List<CanMessage>) {
        val step = 10L
        for (index in frames.indices) {
            val frame = frames[index]
            // Each frame's data is copied into a fresh ArrayList before being handed to the
            // adapter.
            serialDataSource.sendCanFrame(frame.id, ArrayList(frame.data), frame.length)
            if (index < frames.size - 1) {
                delay(step)
            }
        }
    }
}
