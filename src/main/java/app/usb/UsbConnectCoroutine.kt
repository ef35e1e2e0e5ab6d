/*
 * Connects to the first attached USB device whose vendor id is in deviceFilterLazy, checking
 * permission, probing a driver, finding a port and opening the device in that order. Each failed
 * check publishes its state to stateChannel and returns that same state. Only after the device
 * opens are the earlier port and reader torn down. The new port is then opened, set to 500000 baud
 * 8N1, given a new SerialReader and stored in port, and the init sequence is sent before
 * ConnectedDevice is published.
 */
package app.usb

import ext.toHexString
import com.hoho.android.usbserial.driver.CommonUsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import ru.cyleno.vaglauncher.core.logger.Logger
import serial.SerialReader
import usb.connection.ActiveState
import usb.connection.CanTraceCommand
import usb.connection.CheckState
import usb.connection.ConnectedDevice
import usb.connection.ConnectionFailed
import usb.connection.PortNotFound
import usb.connection.UsbConnectionState

internal suspend fun SerialSlcanDataSource.connectUsb(): UsbConnectionState {
        val manager = usbManager

        // firstOrNull stops at the first match, so devices after it are not logged.
        val usbDevice = manager.deviceList.values
            .firstOrNull { device ->
                Logger.d("SerialSlcanDataSource", "PID: ${device.productId.toHexString(2)}, VID: ${device.vendorId.toHexString(2)}, Name: ${device.deviceName}:${device.productName}")
                deviceFilterLazy.value.contains(device.vendorId)
            }

        if (usbDevice == null) {
            val state = ActiveState
            stateChannel.value = state

            return state
        }

        // Without permission the device is reported in CheckState and nothing is opened.
        if (!manager.hasPermission(usbDevice)) {
            stateChannel.value = CheckState(usbDevice)

            return CheckState(usbDevice)
        }

        // The default prober is tried first; allowedVendorsLazy is asked only when the default
        // prober returns null.
        val driver = UsbSerialProber.getDefaultProber().probeDevice(usbDevice)
            ?: allowedVendorsLazy.value.probeDevice(usbDevice)

        if (driver == null) {
            val state = CanTraceCommand
            stateChannel.value = state

            return state
        }

        val usbPort = driver.ports.firstOrNull()

        if (usbPort == null) {
            val state = PortNotFound
            stateChannel.value = state

            return state
        }

        val usbConnection = manager.openDevice(usbDevice)

        if (usbConnection == null) {
            val state = ConnectionFailed
            stateChannel.value = state

            return state
        }

        // An earlier port is closed before the new one opens, so the device is free for the new
        // claim; its reader goes with it, and a new one is made for the new port below.
        reader?.stop()
        runCatching { port?.close() }
        reader = null
        val openResult = runCatching { usbPort.open(usbConnection) }

        // A failed open quietly closes the new port and reports ConnectionFailed, with no reader
        // created for it.
        if (openResult.exceptionOrNull() != null) {
            runCatching { usbPort.close() }
            val state = ConnectionFailed
            stateChannel.value = state

            return state
        }

        // setParameters is outside runCatching, so any exception it throws propagates out of
        // connectUsb.
        usbPort.setParameters(500_000, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
        // The reader is created for each new port and started on every connect.
        if (reader == null) {
            reader = SerialReader(usbPort, this)
        }
        // DEBUG is a static flag on CommonUsbSerialPort, so setting it affects every port of that
        // class, not only this one.
        CommonUsbSerialPort.DEBUG = true
        port = usbPort
        reader?.start()
        sendInitSequence()

        return ConnectedDevice(
            vendorId = usbDevice.vendorId,
            deviceName = usbDevice.deviceName,
            productId = usbDevice.productId,
            productName = usbDevice.productName,
        ).also { state ->
            stateChannel.value = state
        }
    }
