package ru.cyleno.vaglauncher.broadcast

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.custompage.CustomPageRepository
import app.layout.Block
import app.layout.BlockType
import app.layout.Filled
import app.layout.Panel
import app.layout.PanelContent
import app.model2.AndroidWidget
import app.model2.FeatureHolder
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.VagComfortableApp
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * Package broadcasts reach the manifest's receiver, and the widgets of an uninstalled
 * package leave the custom pages; an update of the package keeps them.
 */
@RunWith(AndroidJUnit4::class)
class ApplicationListChangedBroadcastReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()

    // The app's own database file, opened a second time to set up and read back the pages.
    private val database = Room.databaseBuilder(app, LauncherDatabase::class.java, "launcher.db").build()
    private val pages = CustomPageRepository(
        Lazy { database.getDeviceDao() },
        Lazy { database.getSettingsDao() },
        Lazy { database },
        Lazy { FeatureHolder() },
        AppDispatchers(),
    )

    @After
    fun close() = database.close()

    private fun pageWithWeatherWidget(): Long = runBlocking {
        val page = pages.createPage("Page 1", 2)
        pages.addPanel(page.id, 0, Panel(0, Filled(Block(0, BlockType("android_widget"), AndroidWidget(7, "com.example.weather/.WeatherWidget")))))
        page.id
    }

    private fun broadcast(action: String, replacing: Boolean) {
        // Delivered the way the system delivers it to the manifest's receiver: a new instance,
        // injected by Hilt in onReceive. (Robolectric's manifest registration drops the filter's
        // package: scheme, so its sendBroadcast would not match these intents.)
        ApplicationListChangedBroadcastReceiver().onReceive(
            app,
            Intent(action, Uri.parse("package:com.example.weather")).putExtra(Intent.EXTRA_REPLACING, replacing),
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUninstalledPackageLosesItsWidgets() {
        val pageId = pageWithWeatherWidget()

        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, replacing = false)

        val deadline = System.currentTimeMillis() + 30_000
        while (runBlocking { pages.loadPage(pageId)!!.panels[0].content } != PanelContent.Empty) {
            check(System.currentTimeMillis() < deadline) { "the widget was not removed" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUpdatedPackageKeepsItsWidgets() {
        val pageId = pageWithWeatherWidget()

        broadcast(Intent.ACTION_PACKAGE_REMOVED, replacing = true)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        val content = runBlocking { pages.loadPage(pageId)!!.panels[0].content }
        assertTrue(content is Filled)
    }
}
