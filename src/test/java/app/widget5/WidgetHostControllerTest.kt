package app.widget5

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.widget2.WidgetReleaseReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WidgetHostControllerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AppWidgetManager.getInstance(context)
    private val provider = ComponentName("com.example.weather", "com.example.weather.WeatherWidget")

    @Test
    fun aWidgetOfARegisteredProviderIsBoundShownAndReleased() {
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply {
            this.provider = this@WidgetHostControllerTest.provider
            initialLayout = android.R.layout.simple_list_item_1
        })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        val controller = WidgetHostController(context)
        shadowOf(controller.host()).setAppWidgetIdToAllocate(7)

        val appWidgetId = controller.host().allocateAppWidgetId()
        assertNotEquals(AppWidgetManager.INVALID_APPWIDGET_ID, appWidgetId)
        check(manager.bindAppWidgetIdIfAllowed(appWidgetId, provider))
        val info = manager.getAppWidgetInfo(appWidgetId)
        assertEquals(provider, info.provider)
        controller.hostViews.put(appWidgetId, controller.host().createView(context, appWidgetId, info))
        assertNotNull(controller.hostViews.get(appWidgetId))

        controller.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.USER_CLEARED)

        assertNull(controller.hostViews.get(appWidgetId))
    }
}
