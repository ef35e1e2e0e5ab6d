package serial

import com.hoho.android.usbserial.driver.UsbSerialPort
import java.io.IOException

/** Receives what a [SerialReader] reads: each chunk of bytes, or the error that ended reading. */
interface SerialListener {
    fun enqueueWrite(bytes: ByteArray)

    fun onError(e: Exception)
}

/**
 * Reads a serial port on its own thread and hands every chunk to the listener, the way
 * usb-serial-for-android's SerialInputOutputManager does. An error other than a stop ends the
 * thread and is reported once.
 */
class SerialReader(
    private val port: UsbSerialPort,
    private val listener: SerialListener,
) {
    @Volatile
    private var running = false
    private var thread: Thread? = null

    @Synchronized
    fun start() {
        if (running) return
        running = true
        thread = Thread({ readLoop() }, "SerialReader").apply {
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

    private fun readLoop() {
        val buffer = ByteArray(READ_BUFFER_SIZE)
        try {
            while (running) {
                val count = port.read(buffer, READ_TIMEOUT_MS)
                if (count > 0) listener.enqueueWrite(buffer.copyOf(count))
            }
        } catch (e: InterruptedException) {
            // stop() interrupts a read that is waiting
        } catch (e: IOException) {
            if (running) listener.onError(e)
        } catch (e: RuntimeException) {
            if (running) listener.onError(e)
        } finally {
            running = false
        }
    }

    private companion object {
        const val READ_BUFFER_SIZE = 4096
        const val READ_TIMEOUT_MS = 200
    }
}
