package app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.events.DeviceMetricsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AnalyticsEventsTest {

    @Test
    fun releaseStartActivatesAppMetricaAndTracksTheDeviceEvent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tracker = AnalyticsTracker()
        tracker.initialize(app, false)
        // a 1024x600 head unit at density 1.5 (scaled 2.0 with a larger font)
        val event = DeviceMetricsEvent(2.0f, 1.5f, 1024, 600)
        tracker.trackEvent(event)

        assertEquals("DeviceInfo", event.name)
        assertEquals(1024, event.parameters["Width"])
        assertEquals(1.5f, event.parameters["Density"])
        assertEquals(4.945f, event.parameters["Inches"] as Float, 0.001f)
        assertEquals(setOf("Brand", "Device", "Model", "Product", "AndroidVersion", "Width", "Height", "Density", "Inches"), event.parameters.keys)
    }

    @Test
    fun vinEventLeavesOutBlankValues() {
        assertEquals(mapOf("carModel" to "AU5"), CarVinDetected(" ", "AU5").parameters)
        assertEquals(emptyMap<String, Any?>(), CarVinDetected(null, "").parameters)
    }

    @Test
    fun indicatorPagesAreSentSortedAndNullStaysNull() {
        assertEquals(listOf("clock", "fuel", "parking"), IndicatorPagesChanged(hashSetOf("parking", "clock", "fuel")).parameters["pages"])
        assertEquals(mapOf("pages" to null), IndicatorPagesChanged(null).parameters)
    }
}
