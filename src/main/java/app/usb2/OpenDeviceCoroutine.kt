/*
 * Opens the first attached USB device whose vendor ID is in the data source's vendor list and
 * starts a serial reader on it. Checks run in order (device, permission, driver, port, connection,
 * port open), and the first one that fails ends the call. Every outcome, whether a failure object
 * or ConnectedDevice, is both emitted on stateFlow and returned. On success the port and the
 * reader are stored on the data source.
 */
package app.usb2

import android.app.PendingIntent
import android.content.Intent
import com.hoho.android.usbserial.driver.CommonUsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import connection.CannotOpen
import usb.connection.ConnectedDevice
import connection.DeviceNotFound
import connection.DriverNotFound
import connection.NoPorts
import connection.PermissionRequired
import ext.toHexString
import kotlinx.coroutines.runBlocking
import ru.cyleno.vaglauncher.core.logger.Logger
import serial.SerialIoManager
import java.nio.ByteBuffer

internal class OpenDeviceCoroutine(private val source: ExhaustControlDataSource) {
    suspend fun run(): Any? {
        // Devices are logged only up to the first match, since firstOrNull stops there.
        val device = source.usbManager.getDeviceList().values
            .firstOrNull { device ->
                Logger.d(
                    "ExhaustControlDataSource",
                    device.productName + ' ' + device.getDeviceName() + ", PID: " + device.getProductId() + '(' + device.getProductId().toHexString() + "), VID: " + device.getVendorId() + '(' +
                        device.getVendorId().toHexString() + ')'
                )
                source.vendors().any { it.vendorId == device.getVendorId() }
            }
        if (device == null) {
            Logger.d("ExhaustControlDataSource", "Device not found")
            source.stateFlow.tryEmit(DeviceNotFound)
            return DeviceNotFound
        }
        Logger.d("ExhaustControlDataSource", "Device is found, continue")
        val hasPermission = source.usbManager.hasPermission(device)
        // This call returns PermissionRequired at once and does not wait for the user's answer,
        // which is delivered as a "USB_DEVICE" broadcast carrying the device extra.
        if (!hasPermission) {
            val intent = Intent("USB_DEVICE").also {
                it.putExtra("device", device)
            }
            val permissionIntent = PendingIntent.getBroadcast(source.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            source.usbManager.requestPermission(device, permissionIntent)
            Logger.d("ExhaustControlDataSource", "Need permissions for using device")
            source.stateFlow.tryEmit(PermissionRequired(device))
            return PermissionRequired(device)
        }
        val driver = UsbSerialProber.getDefaultProber().probeDevice(device)
            ?: source.prober.probeDevice(device)
        if (driver == null) {
            Logger.d("ExhaustControlDataSource", "Driver for device was not found")
            source.stateFlow.tryEmit(DriverNotFound)
            return DriverNotFound
        }
        // Only the driver's first port is used.
        val port = driver.ports.firstOrNull()
        if (port == null) {
            Logger.d("ExhaustControlDataSource", "Device have no available ports")
            source.stateFlow.tryEmit(NoPorts)
            return NoPorts
        }
        val connection = source.usbManager.openDevice(device)
        if (connection == null) {
            Logger.d("ExhaustControlDataSource", "Cannot open device")
            source.stateFlow.tryEmit(CannotOpen)
            return CannotOpen
        }

        val r = runCatching {
            port.open(connection)
        }
        // After a failed open, the connection is torn down through StartReadingCoroutine, which
        // calls source.disconnect; runBlocking waits for it on this thread, and any failure there
        // is ignored.
        if (r.isFailure) {
            val e = r.exceptionOrNull()!!
            Logger.e("ExhaustControlDataSource", "Exception while open device, disconnect", e)
            runCatching {
                runBlocking {
                    StartReadingCoroutine(source).invoke()
                }
            }
            source.stateFlow.tryEmit(CannotOpen)
            return CannotOpen
        }
        // 115200 baud, 8 data bits, 1 stop bit and parity 0, which is no parity in this serial
        // library.
        port.setParameters(115200, 8, 1, 0)

        // Any earlier reader is stopped before it is replaced, so only the new one delivers data
        // to the source.
        source.serialIoManager?.stop()
        source.serialIoManager = null
        val result = SerialIoManager(port, source)
        // Frames are read in 10-byte chunks
        if (result.readBuffer.capacity() != 10) {
            // The buffer is swapped under the reader's lock and before start, so it is sized to
            // one frame.
            synchronized(result.readBufferLock) {
                result.readBuffer = ByteBuffer.allocate(10)
            }
        }
        source.serialIoManager = result
        CommonUsbSerialPort.DEBUG = true
        result.start()
        // port is stored only after the reader starts; until then writeWithRetry has nothing to
        // write to.
        source.port = port
        Logger.d("ExhaustControlDataSource", "Connected to device")
        val connected = ConnectedDevice(
            device.getVendorId(),
            device.getDeviceName(),
            device.getProductId(),
            device.getProductName()
        )
        source.stateFlow.tryEmit(connected)
        return connected
    }
}
