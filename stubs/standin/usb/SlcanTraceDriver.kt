// Device stand-in: an SLCAN-style USB-CAN adapter (Lawicel ASCII protocol over an STM32 virtual
// COM port) that, instead of a car, plays back the CAN frames of a trace file in the format
// app/trace records (can_data_trace_*.txt), named by the system property
// "vaglauncher.standin.slcanTrace". As the real adapter does, it sends frames only while its
// channel is open ("O\r" opens, "C\r" closes), each as a line "tIIILDD..\r"; the trace is replayed
// in a loop.
package standin.usb

import android.hardware.usb.UsbDevice
import com.hoho.android.usbserial.driver.CommonUsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class SlcanTraceDriver(override val device: UsbDevice) : UsbSerialDriver {
    override val ports: List<UsbSerialPort> = listOf(SlcanPort(device))

    /** The adapter side of the serial line. */
    class SlcanPort(device: UsbDevice) : CommonUsbSerialPort(device, 0) {
        private var lines: List<ByteArray> = emptyList()
        private var next = 0

        @Volatile
        private var channelOpen = false

        /** Every command the app sent, as text, in order. */
        val received: MutableList<String> = CopyOnWriteArrayList()

        override fun openInt() {
            lines = System.getProperty(TRACE_PROPERTY)?.let { loadTrace(File(it)) }.orEmpty()
            next = 0
            channelOpen = false
        }

        override fun closeInt() {
            lines = emptyList()
            channelOpen = false
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            if (!isOpen) throw IOException("Port not open")
        }

        override fun write(src: ByteArray, timeout: Int) {
            if (!isOpen) throw IOException("Port not open")
            val command = String(src, Charsets.US_ASCII)
            received.add(command)
            when (command) {
                "O\r" -> channelOpen = true
                "C\r" -> channelOpen = false
            }
        }

        override fun read(dest: ByteArray, timeout: Int): Int {
            if (!isOpen) throw IOException("Port not open")
            val all = lines
            if (all.isEmpty() || !channelOpen) {
                Thread.sleep(timeout.toLong().coerceAtLeast(1))
                return 0
            }
            val line = all[next % all.size]
            next++
            Thread.sleep(FRAME_INTERVAL_MS)
            line.copyInto(dest)
            return line.size
        }
    }

    companion object {
        /** STMicroelectronics' virtual COM port, the USB side of common SLCAN adapters. */
        const val VENDOR_ID = 0x0483
        const val PRODUCT_ID = 0x5740
        const val TRACE_PROPERTY = "vaglauncher.standin.slcanTrace"
        private const val FRAME_INTERVAL_MS = 2L

        /** The trace's frames (RobotellTraceDriver.traceFrames) as SLCAN frame lines. */
        fun loadTrace(file: File): List<ByteArray> = RobotellTraceDriver.traceFrames(file).map { (id, data) ->
            ("t%03X%d".format(id, data.size) + data.joinToString("") { "%02X".format(it) } + "\r")
                .toByteArray(Charsets.US_ASCII)
        }
    }
}
