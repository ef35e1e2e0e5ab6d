// Device stand-in: the exhaust-valve controller on a USB serial bridge (FTDI). It takes the app's
// 10-byte commands 00 01 99 xx 00 00 00 00 01 00 and answers each with a 10-byte state frame
// 00 01 99 ss 00 00 00 00 01 00: command 0x99 sets state 153, 0x98 sets state 152, any other
// command only asks, and every answer carries the state after the command. It starts in 152.
package standin.usb

import android.hardware.usb.UsbDevice
import com.hoho.android.usbserial.driver.CommonUsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ExhaustControllerDriver(override val device: UsbDevice) : UsbSerialDriver {
    override val ports: List<UsbSerialPort> = listOf(ControllerPort(device))

    class ControllerPort(device: UsbDevice) : CommonUsbSerialPort(device, 0) {
        private val replies = LinkedBlockingQueue<ByteArray>()
        private var state = STATE_152

        override fun openInt() {
            replies.clear()
        }

        override fun closeInt() {
            replies.clear()
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            if (!isOpen) throw IOException("Port not open")
        }

        override fun write(src: ByteArray, timeout: Int) {
            if (!isOpen) throw IOException("Port not open")
            if (src.size != FRAME_SIZE || src[0].toInt() != 0 || src[1].toInt() != 1) return
            when (src[3].toInt() and 0xFF) {
                0x99 -> state = STATE_153
                0x98 -> state = STATE_152
            }
            replies.put(byteArrayOf(0, 1, 0x99.toByte(), state.toByte(), 0, 0, 0, 0, 1, 0))
        }

        override fun read(dest: ByteArray, timeout: Int): Int {
            if (!isOpen) throw IOException("Port not open")
            val reply = replies.poll(timeout.toLong(), TimeUnit.MILLISECONDS) ?: return 0
            val count = minOf(reply.size, dest.size)
            reply.copyInto(dest, endIndex = count)
            return count
        }
    }

    companion object {
        const val VENDOR_ID = 0x0403
        const val PRODUCT_ID = 0x6001
        private const val FRAME_SIZE = 10
        private const val STATE_152 = 152
        private const val STATE_153 = 153
    }
}
