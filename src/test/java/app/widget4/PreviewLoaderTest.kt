package app.widget4

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PreviewLoaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aProviderWithoutPreviewImageShowsItsIcon() = runBlocking {
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.clock", "com.example.clock.ClockWidget")
            providerInfo = ActivityInfo().apply {
                packageName = "com.example.clock"
                name = "com.example.clock.ClockWidget"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.clock" }
            }
        }
        val state = mutableStateOf<CanTraceState?>(null)

        PreviewLoader(info, context, AppDispatchers(), state).run()

        assertTrue(state.value is IconPreviewState)
    }

    @Test
    fun withoutProviderInfoNothingIsShown() = runBlocking {
        val state = mutableStateOf<CanTraceState?>(IconPreviewState(context.getDrawable(android.R.drawable.sym_def_app_icon)!!))

        PreviewLoader(null, context, AppDispatchers(), state).run()

        assertNull(state.value)
    }
}
