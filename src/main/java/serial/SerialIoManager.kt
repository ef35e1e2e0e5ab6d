package serial

import com.hoho.android.usbserial.driver.UsbSerialPort
import java.io.IOException
import java.nio.ByteBuffer

/** Receives a [SerialIoManager]'s reads: each chunk of bytes, or the error that ended reading. */
interface SerialIoListener {
    fun onDataReceived(data: ByteArray)

    fun onError(e: Exception?)
}

/**
 * Reads a serial port on its own thread into [readBuffer] and hands each read to the listener,
 * like usb-serial-for-android's SerialInputOutputManager. The buffer's capacity is the most one
 * read returns, so a device with fixed-size frames can be read a frame at a time; replace it under
 * [readBufferLock].
 */
class SerialIoManager(
    private val port: UsbSerialPort,
    private val listener: SerialIoListener,
) {
    /** For callers that take reads as [SerialListener.enqueueWrite]; the reader only fails with an error. */
    constructor(port: UsbSerialPort, listener: SerialListener) : this(
        port,
        object : SerialIoListener {
            override fun onDataReceived(data: ByteArray) = listener.enqueueWrite(data)

            override fun onError(e: Exception?) {
                if (e != null) listener.onError(e)
            }
        },
    )

    val readBufferLock = Any()
    var readBuffer: ByteBuffer = ByteBuffer.allocate(DEFAULT_READ_BUFFER_SIZE)

    @Volatile
    private var running = false
    private var thread: Thread? = null

    @Synchronized
    fun start() {
        if (running) return
        running = true
        thread = Thread({ readLoop() }, "SerialIoManager").apply {
            isDaemon = true
            start()
        }
    }

    @Synchronized
    fun stop() {
        running = false
        thread?.interrupt()
        thread = null
    }

    /** The binary source's teardown closes its reader (app/brirara/DisconnectSuspendLambda.java:56): it stops. */
    fun close() = stop()

    /** Whether the calling thread is the reader the last [start] began, and no [stop] has ended it since. */
    @Synchronized
    private fun isCurrentReader() = running && thread === Thread.currentThread()

    private fun readLoop() {
        try {
            while (isCurrentReader()) {
                val chunk = synchronized(readBufferLock) {
                    val buffer = readBuffer.array()
                    val count = port.read(buffer, READ_TIMEOUT_MS)
                    if (count > 0) buffer.copyOf(count) else null
                }
                if (chunk != null) listener.onDataReceived(chunk)
            }
        } catch (e: InterruptedException) {
            // stop() interrupts a read that is waiting
        } catch (e: IOException) {
            if (isCurrentReader()) listener.onError(e)
        } catch (e: RuntimeException) {
            if (isCurrentReader()) listener.onError(e)
        } finally {
            synchronized(this) { if (isCurrentReader()) running = false }
        }
    }

    private companion object {
        const val DEFAULT_READ_BUFFER_SIZE = 4096
        const val READ_TIMEOUT_MS = 200
    }
}
