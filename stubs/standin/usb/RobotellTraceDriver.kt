// Device stand-in: a Robotell-style USB-CAN adapter (CH340 bridge, binary AA AA ... 55 55 framing)
// that, instead of a car, plays back the CAN frames of a trace file in the format app/trace
// records (can_data_trace_*.txt). The file is named by the system property
// "vaglauncher.standin.canTrace"; without it the adapter is silent. The trace is replayed in a loop,
// one frame per read, as a bus keeps repeating its frames.
package standin.usb

import android.hardware.usb.UsbDevice
import com.hoho.android.usbserial.driver.CommonUsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class RobotellTraceDriver(override val device: UsbDevice) : UsbSerialDriver {
    override val ports: List<UsbSerialPort> = listOf(TracePort(device))

    /** The adapter side of the serial line. */
    class TracePort(device: UsbDevice) : CommonUsbSerialPort(device, 0) {
        private var frames: List<ByteArray> = emptyList()
        private var next = 0

        /** Everything the app sent to the adapter (bus speed, init and CAN frames), in order. */
        val received: MutableList<ByteArray> = CopyOnWriteArrayList()
        var baudRate: Int = 0
            private set

        override fun openInt() {
            frames = System.getProperty(TRACE_PROPERTY)?.let { loadTrace(File(it)) }.orEmpty()
            next = 0
        }

        override fun closeInt() {
            frames = emptyList()
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            if (!isOpen) throw IOException("Port not open")
            this.baudRate = baudRate
        }

        override fun write(src: ByteArray, timeout: Int) {
            if (!isOpen) throw IOException("Port not open")
            received.add(src.copyOf())
        }

        override fun read(dest: ByteArray, timeout: Int): Int {
            if (!isOpen) throw IOException("Port not open")
            val all = frames
            if (all.isEmpty()) {
                Thread.sleep(timeout.toLong().coerceAtLeast(1))
                return 0
            }
            val frame = all[next % all.size]
            next++
            Thread.sleep(FRAME_INTERVAL_MS)
            frame.copyInto(dest)
            return frame.size
        }
    }

    companion object {
        /** QinHeng CH340, the USB bridge of these adapters. */
        const val VENDOR_ID = 0x1A86
        const val PRODUCT_ID = 0x7523
        const val TRACE_PROPERTY = "vaglauncher.standin.canTrace"
        private const val FRAME_INTERVAL_MS = 2L

        /**
         * Frame lines are tab-separated: time, channel, flags, id (hex, '#' prefix optional),
         * length, data bytes (hex, space-separated), ...; '@' and '#' lines are header and footer.
         */
        fun traceFrames(file: File): List<Pair<Int, List<Int>>> = file.readLines()
            .filter { it.isNotBlank() && !it.startsWith("@") && !it.startsWith("#") }
            .mapNotNull { line ->
                val parts = line.split("\t")
                if (parts.size < 6) return@mapNotNull null
                val id = parts[3].trim().removePrefix("#").toInt(16)
                val length = parts[4].trim().toInt()
                val data = parts[5].trim().split(" ").filter { it.isNotEmpty() }.map { it.toInt(16) }
                if (data.size != length) null else id to data
            }

        fun loadTrace(file: File): List<ByteArray> = traceFrames(file).map { (id, data) -> encode(id, data) }

        /** The adapter's framing: AA AA, 17 body bytes with A5 escapes, 55 55. */
        fun encode(id: Int, data: List<Int>): ByteArray {
            val out = mutableListOf(0xAA, 0xAA)
            fun put(value: Int) {
                if (value == 0xAA || value == 0x55 || value == 0xA5) out.add(0xA5)
                out.add(value)
            }
            val idLow = id and 0xFF
            val idHigh = (id shr 8) and 0x07
            put(idLow)
            put(idHigh)
            out.add(0)
            out.add(0)
            data.forEach(::put)
            repeat(8 - data.size) { out.add(0) }
            out.add(data.size)
            out.add(0)
            out.add(0)
            out.add(0)
            put((idLow + idHigh + data.sum() + data.size) and 0xFF)
            out.add(0x55)
            out.add(0x55)
            return ByteArray(out.size) { out[it].toByte() }
        }
    }
}
