package app.canbus2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** The USB permission answer reaches the waiting callback once, under the one action string. */
@RunWith(AndroidJUnit4::class)
class UsbPermissionReceiverTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val usbManager = app.getSystemService(UsbManager::class.java)
    private val controller = UsbPermissionController(Lazy { app }, Lazy { usbManager })
    private val answers = mutableListOf<Boolean>()

    private fun device(): UsbDevice = Shadow.newInstanceOf(UsbDevice::class.java).also {
        ReflectionHelpers.setField(it, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(it, "mConfigurations", arrayOf<UsbConfiguration>())
    }

    private fun awaitAnswer(device: UsbDevice) {
        controller.callback = { answers.add(it) }
        val receiver = UsbPermissionReceiver(controller, device)
        controller.receiver = receiver
        ContextCompat.registerReceiver(app, receiver, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @Test
    fun theUsersAnswerReachesTheCallbackOnce() {
        awaitAnswer(device())

        app.sendBroadcast(Intent(ACTION).setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent(ACTION).setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf(true), answers)
        assertNull(controller.receiver)
    }

    @Test
    fun aRefusalIsPassedOn() {
        awaitAnswer(device())

        app.sendBroadcast(Intent(ACTION).setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf(false), answers)
    }

    private companion object {
        const val ACTION = "ru.cyleno.vagcomfortable.USB_PERMISSION"
    }
}
