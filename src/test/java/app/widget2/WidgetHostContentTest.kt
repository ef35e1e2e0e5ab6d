package app.widget2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.compose.support.AppComposeUtils
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model2.AndroidWidget
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A widget block over the app's one widget host: a widget of a provider registered with the
 * widget manager is bound, shown in its block, and removed again.
 */
@RunWith(AndroidJUnit4::class)
class WidgetHostContentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The compose rule's host activity is not in the app manifest; Robolectric is told of it first. */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun aWidgetOfARegisteredProviderIsBoundShownInItsBlockAndRemoved() {
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName("com.example.weather", "com.example.weather.WeatherWidget")
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply {
            this.provider = provider
            initialLayout = android.R.layout.simple_list_item_1
        })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        val controller = EntryPointAccessors.fromApplication(context, WidgetHostEntryPoint::class.java).widgetHostController()
        shadowOf(controller.host()).setAppWidgetIdToAllocate(11)
        val appWidgetId = controller.host().allocateAppWidgetId()
        check(manager.bindAppWidgetIdIfAllowed(appWidgetId, provider))

        compose.setContent {
            AppComposeUtils.WidgetHostContent(AndroidWidget(appWidgetId, provider.flattenToString()), Modifier.size(200.dp, 100.dp), currentComposer, 0)
        }
        compose.waitForIdle()

        val view = controller.hostViews.get(appWidgetId)
        assertNotNull(view)
        assertTrue(view.isAttachedToWindow)
        assertEquals(provider, view.appWidgetInfo.provider)

        controller.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.USER_CLEARED)
        assertNull(controller.hostViews.get(appWidgetId))
    }
}
