package app.widget4

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class CatalogLoaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val loader = CatalogLoader(context)

    private fun supportWidgets() = shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_APP_WIDGETS, true)

    private fun provider(component: ComponentName, label: String, minWidth: Int, minHeight: Int, configure: ComponentName? = null) =
        AppWidgetProviderInfo().apply {
            provider = component
            this.minWidth = minWidth
            this.minHeight = minHeight
            this.configure = configure
            providerInfo = ActivityInfo().apply {
                packageName = component.packageName
                name = component.className
                nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
            }
        }

    @Test
    fun withoutAppWidgetSupportTheCatalogIsUnsupported() = runBlocking {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_APP_WIDGETS, false)

        assertEquals(CatalogState.Unsupported, loader.load())
    }

    @Test
    fun withNoProvidersInstalledTheCatalogIsEmpty() = runBlocking {
        supportWidgets()

        assertEquals(CatalogState.EmptyNoProviders(providersCount = 0), loader.load())
    }

    @Test
    fun installedProvidersAreListedByLabelWithTheirCellSizes() = runBlocking {
        supportWidgets()
        val weather = ComponentName("com.example.weather", "com.example.weather.WeatherWidget")
        val clock = ComponentName("com.example.clock", "com.example.clock.ClockWidget")
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.addInstalledProvider(provider(weather, "Weather", minWidth = 110, minHeight = 40, configure = ComponentName("com.example.weather", "Setup")))
        manager.addInstalledProvider(provider(clock, "Clock", minWidth = 250, minHeight = 0))

        val catalog = loader.load() as LoadedCatalog

        assertEquals(2, catalog.providersCount)
        val entries = catalog.snapshot.entries
        assertEquals(listOf("Clock", "Weather"), entries.map { it.label })
        assertEquals(listOf(4 to 1, 2 to 1), entries.map { it.declaredCellWidth to it.declaredCellHeight })
        assertEquals(listOf(false, true), entries.map { it.requiresConfiguration })
        assertEquals(weather, catalog.snapshot.providerById[weather]!!.provider)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun onADenseScreenTheProvidersPixelSizesAreCountedInDp() = runBlocking {
        supportWidgets()
        val clock = ComponentName("com.example.clock", "com.example.clock.ClockWidget")
        // At density 2, 500 x 220 px are 250 x 110 dp.
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(provider(clock, "Clock", minWidth = 500, minHeight = 220))

        val entry = (loader.load() as LoadedCatalog).snapshot.entries.single()

        assertEquals(4 to 2, entry.declaredCellWidth to entry.declaredCellHeight)
        assertEquals(110, entry.minHeightDp)
    }
}
