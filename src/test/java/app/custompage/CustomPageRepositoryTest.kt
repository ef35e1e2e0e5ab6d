package app.custompage

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.layout.Block
import app.layout.BlockType
import app.layout.Filled
import app.layout.Panel
import app.layout.PanelContent
import app.layout.Unavailable
import app.layout.UnavailableReason
import app.model2.AndroidWidget
import app.model2.Clock
import app.model2.FeatureHolder
import app.widget5.WidgetHostController
import app.widgets.cleanup.RemoveWidgetsForRemovedPackageUseCase
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

@RunWith(AndroidJUnit4::class)
class CustomPageRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, LauncherDatabase::class.java).build()
    private val repository = CustomPageRepository(
        Lazy { database.getDeviceDao() },
        Lazy { database.getSettingsDao() },
        Lazy { database },
        Lazy { FeatureHolder() },
        AppDispatchers(),
    )

    @After
    fun close() = database.close()

    private fun widget(appWidgetId: Int, provider: String) =
        Panel(1, Filled(Block(0, BlockType("android_widget"), AndroidWidget(appWidgetId, provider))))

    @Test
    fun aCreatedPageShowsItsBlocksAndGetsAScreenEntry() = runBlocking {
        val page = repository.createPage("Page 1", 2)
        assertEquals(listOf(PanelContent.Empty, PanelContent.Empty), page.panels.map { it.content })

        repository.addPanel(page.id, 1, widget(7, "com.example.weather/.WeatherWidget"))
        repository.addPanel(page.id, 0, Panel(0, Filled(Block(0, BlockType("clock"), Clock.INSTANCE))))

        val loaded = repository.loadPage(page.id)!!
        assertEquals("Page 1", loaded.title)
        assertEquals(Clock.INSTANCE, (loaded.panels[0].content as Filled).block.feature)
        assertEquals(AndroidWidget(7, "com.example.weather/.WeatherWidget"), (loaded.panels[1].content as Filled).block.feature)
        assertEquals(listOf("CUSTOM:${page.id}"), database.getSettingsDao().getAllPositions().map { it.name })
    }

    @Test(expected = IllegalArgumentException::class)
    fun aPanelBeyondThePagesPanelCountIsRejected() = runBlocking {
        val page = repository.createPage("Page 1", 1)
        repository.addPanel(page.id, 1, widget(7, "p/.W"))
    }

    @Test
    fun aStoredBlockOfAnUnknownTypeIsShownAsUnavailable() = runBlocking {
        val page = repository.createPage("Page 1", 1)
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO custom_page_block (page_id, panel_index, block_type, config_json, config_version) VALUES (?, 0, 'radio', '{}', 1)",
            arrayOf(page.id),
        )

        val content = repository.loadPage(page.id)!!.panels[0].content as Unavailable

        assertEquals("radio", content.rawType)
        assertEquals(UnavailableReason.UNKNOWN_TYPE, content.reason)
    }

    @Test
    fun deletingAPageRemovesItsScreenEntry() = runBlocking {
        val page = repository.createPage("Page 1", 1)

        repository.deletePage(page.id)

        assertNull(repository.loadPage(page.id))
        assertTrue(database.getSettingsDao().getAllPositions().isEmpty())
    }

    @Test
    fun widgetsOfARemovedPackageAreReleasedAndTheirPanelsCleared() = runBlocking {
        val page = repository.createPage("Page 1", 2)
        repository.addPanel(page.id, 1, widget(7, "com.example.weather/.WeatherWidget"))
        repository.addPanel(page.id, 0, Panel(0, Filled(Block(0, BlockType("android_widget"), AndroidWidget(8, "com.example.music/.Player")))))
        val host = WidgetHostController(context)
        host.hostViews.put(7, host.host().createView(context, 7, null))

        RemoveWidgetsForRemovedPackageUseCase(Lazy { repository }, Lazy { host }).removeWidgetsForPackage("com.example.weather")

        val panels = repository.loadPage(page.id)!!.panels
        assertEquals(PanelContent.Empty, panels[1].content)
        assertTrue(panels[0].content is Filled)
        assertNull(host.hostViews.get(7))
    }
}
