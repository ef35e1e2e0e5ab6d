package app.widget3

import android.app.Activity
import android.appwidget.AppWidgetHost
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.widget5.WidgetHostController
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers

@RunWith(AndroidJUnit4::class)
class WidgetConfigureBridgeTest {

    // AppWidgetHost keeps its service in static fields: one bound in an earlier test of this JVM
    // knows only that test's widgets, and its config intent for this one is null.
    init {
        ReflectionHelpers.setStaticField(AppWidgetHost::class.java, "sServiceInitialized", false)
        ReflectionHelpers.setStaticField(AppWidgetHost::class.java, "sService", null)
    }

    private val registry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) = Unit
    }
    private val contract = ActivityResultContracts.StartActivityForResult()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = WidgetHostController(activity.applicationContext)

    private fun launchedKeys() = ActivityResultRegistry::class.java.getDeclaredField("launchedKeys")
        .apply { isAccessible = true }.get(registry) as List<*>

    @Test
    fun aKeyTheRegistryDoesNotKnowEndsAtOnceWithNoResult() = runBlocking {
        val bridge = WidgetConfigureBridge(registry, "never_registered", contract)

        assertNull(bridge.launchConfigure(host, activity, 42))
        assertNull(bridge.pendingContinuation)
    }

    @Test
    fun aStartedConfigureActivityWaitsForItsResultUnderTheRegisteredKey() = runBlocking(Dispatchers.Unconfined) {
        val key = "widget_configure"
        registry.register(key, contract) { }
        val bridge = WidgetConfigureBridge(registry, key, contract)

        val launch = async(start = CoroutineStart.UNDISPATCHED) { bridge.launchConfigure(host, activity, 42) }
        yield()

        assertTrue(key in launchedKeys())
        assertNotNull(bridge.pendingContinuation)
        launch.cancel()
        assertNull(bridge.pendingContinuation)
        assertFalse(launch.isActive)
    }
}
