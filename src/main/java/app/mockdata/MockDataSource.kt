/*
 * Replays a recorded tab-separated CAN log from the app's assets as framed byte messages on the
 * messages flow. startEmitting sets the connected flag and launches, in appScope, an emitter that
 * keeps reopening the asset and passing it to emitLines until disconnect clears the flag. Each
 * usable log line becomes one fixed-layout frame, emitted with a short pause. The remaining
 * DataSource members are inert: no items, an empty sharing strategy, one fixed device state and
 * empty initialize, onDataReceived and setSpeed.
 */
package app.mockdata

import android.content.Context
import android.util.Log
import ext.toHexString
import usb.connection.CanBusSpeed
import usb.connection.ConnectedDevice
import usb.connection.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.streams.asSequence

class MockDataSource(
    internal val appContext: Context,
    private val appScope: CoroutineScope,
    internal val filename: String
) : DataSource {

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the frame,
     * and a frame sent while nobody collects is dropped.
     */
    private val dataFlow = MutableSharedFlow<ByteArray>(0)
    override val sharingStrategy: Flow<Nothing> = emptyFlow()
    override val items: List<Nothing> = emptyList()

    internal val connected = AtomicBoolean(false)
    override val state: Flow<ConnectedDevice> = flowOf(ConnectedDevice(0, "mock", 0, ""))

    override val messages: Flow<ByteArray>
        get() = dataFlow

    override suspend fun initialize() {
    }

    override suspend fun onDataReceived(
        command: Int,
        data: ArrayList<Int>,
        timestamp: Int
    ) {
    }

    override suspend fun setSpeed(speed: CanBusSpeed) {}

    override suspend fun startEmitting() {
        withContext(Dispatchers.IO) {
            // The flag must be set before the launch, because the emitter's replay loop checks it
            // first and would end at once if it were still false.
            connected.set(true)
            appScope.launch {
                MockDataEmitter(this@MockDataSource).emit(this)
            }
        }
    }

    override suspend fun disconnect() {
        // Clearing the flag stops emitLines at its next per-line check and then the replay loop;
        // the launched coroutine is not cancelled.
        connected.set(false)
        Log.d(TAG, "Disconnected")
    }


    /**
     * After skipping two lines, only lines with 7 or 9 tab-separated columns are used: column 3
     * holds the hex id, column 4 a decimal byte count and column 5 space-separated hex bytes.
     */
    internal suspend fun emitLines(inputStream: InputStream) {
        val lines = InputStreamReader(inputStream, Charsets.UTF_8)
            .buffered()
            .lines()
            .skip(2) // Пропускаем заголовки
            .asSequence()
        val canIds = HashSet<Int>()
        for (line in lines) {
            if(!connected.get()) break
            if (line.isEmpty()) continue

            val messagesPartsSize = line.split("\t").size
            if(messagesPartsSize != 9 && messagesPartsSize != 7) continue

            val parts = line.split("\t")
            // The recorder writes the id with a '#' prefix ("#5c1").
            val canIdHex = parts[3].trim().removePrefix("#")
            val canId = canIdHex.toInt(16)
            // Unlike the data bytes, the id and the count are not wrapped in runCatching, so a
            // malformed value throws out of emitLines and ends playback.
            val dataLengthHex = parts[4].trim().toInt()
            val dataHexString = parts[5].trim()
            val dataHexParts = dataHexString.split(" ")

            // A token that is not hex, such as the empty token left by a double space, is logged
            // and dropped, so the count check below then skips the line.
            val bytes = dataHexParts.mapNotNull { hex ->
                runCatching {
                    hex.toInt(16)
                }.getOrElse { e ->
                    Logger.e(TAG, "Failed parse message $line", e)
                    null
                }
            }

            if(bytes.size != dataLengthHex) continue // not supported command length

            val byte6 = 0x00
            val byte7 = bytes.size // Frame size
            val byte8 = 0x00
            val byte9 = 0x00

            val canIdHexString = canId.toHexString(8)
            val canIdHexPart1 = canIdHexString.substring(6,8)
            val canIdHexPart2 = canIdHexString.substring(4,6)

            val byte1 = canIdHexPart1.toInt(16)
            val byte2 = canIdHexPart2.toInt(16) and 0x07

            // Frame layout: AA AA, id low byte, id high bits, 00, 00, data padded to 8 bytes,
            // length, 00, 00, 00, checksum, 55 55; that is 21 bytes for up to 8 data bytes, while
            // longer data gets no padding.
            val header = mutableListOf<Int>()
            header.add(0xAA)
            header.add(0xAA)
            header.add(byte1)
            header.add(byte2)
            header.add(byte6)
            header.add(byte8)

            val canIdFrameSize = byte1 + byte2
            var crc = canIdFrameSize

            for (byte in bytes) {
                header.add(byte)
                crc += byte
            }

            // Дополняем паддингом если от таблицы меньше 8
            val paddingSize = 8 - bytes.size
            if (paddingSize > 0) {
                repeat(paddingSize) {
                    header.add(0x00)
                }
            }

            header.add(byte7)
            header.add(byte6)
            header.add(byte8)
            header.add(byte9)
            // The checksum is the low byte of the sum of both id bytes, the data and the length;
            // for id 0x5C1 with data 01 02 it is 0xC1+0x05+1+2+2 = 0xCB.
            crc = (crc + byte7) and 0xFF
            header += crc
            header += 0x55
            header += 0x55
            if(header.isEmpty()) continue

            canIds.add(canId)

            val message = header.toTypedArray().toIntArray().map { it.toByte() }.toByteArray()

            dataFlow.emit(message)

            delay(2)
        }
    }

    private companion object {
        private const val TAG = "MockDataSource"
    }
}
