package ru.cyleno.vaglauncher.broadcast

import android.content.Context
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
import app.launcher2.InstalledAppsRepository
import app.model2.AndroidWidget
import app.model2.FeatureHolder
import app.widget5.WidgetHostController
import app.widgets.cleanup.RemoveWidgetsForRemovedPackageUseCase
import dagger.Lazy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * The package receiver the manifest names: every package change reloads the app list, and a
 * package really removed (not replaced by an update) takes its widget blocks off the custom
 * pages. The Hilt application is not in the build yet, so the receiver gets its members by hand.
 */
@RunWith(AndroidJUnit4::class)
class ApplicationListChangedBroadcastReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, LauncherDatabase::class.java).build()
    private val pages = CustomPageRepository(
        Lazy { database.getDeviceDao() },
        Lazy { database.getSettingsDao() },
        Lazy { database },
        Lazy { FeatureHolder() },
        AppDispatchers(),
    )
    private val apps = InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() })
    private val host = WidgetHostController(context)

    @After
    fun close() = database.close()

    private fun receiver() = ApplicationListChangedBroadcastReceiver().apply {
        applicationsProvider = apps
        removeWidgetsForRemovedPackageUseCase = Lazy { RemoveWidgetsForRemovedPackageUseCase(Lazy { pages }, Lazy { host }) }
        Hilt_ApplicationListChangedBroadcastReceiver::class.java.getDeclaredField("injected")
            .apply { isAccessible = true }.set(this, true)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun pageWithWidget(): Long = runBlocking {
        val page = pages.createPage("Page 1", 1)
        pages.addPanel(page.id, 0, Panel(0, Filled(Block(0, BlockType("android_widget"), AndroidWidget(7, "com.example.weather/.WeatherWidget")))))
        page.id
    }

    private fun panelOf(pageId: Long) = runBlocking { pages.loadPage(pageId)!!.panels[0].content }

    @Test
    fun aRemovedPackageTakesItsWidgetsOffThePagesAndTheAppListIsReloaded() {
        val pageId = pageWithWidget()

        receiver().onReceive(context, Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.weather")))
        idleUntil { panelOf(pageId) == PanelContent.Empty && apps.refreshEvents.replayCache.isNotEmpty() }

        assertEquals(PanelContent.Empty, panelOf(pageId))
        // The reload ran: its list (what LauncherApps lists here) was published.
        assertEquals(1, apps.refreshEvents.replayCache.size)
    }

    @Test
    fun anUpdatedPackageKeepsItsWidgets() {
        val pageId = pageWithWidget()

        receiver().onReceive(
            context,
            Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.weather")).putExtra(Intent.EXTRA_REPLACING, true),
        )
        idleUntil { apps.refreshEvents.replayCache.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(panelOf(pageId) is Filled)
    }
}
