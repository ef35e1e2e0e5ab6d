package app.flow3

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.layout.Filled
import app.layout.PanelContent
import app.model2.AndroidWidget
import app.testing.PageEditor
import app.testing.injectedCustomPageFragment
import app.testing.installWeatherWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R

/**
 * The custom-page editor on the app's Hilt graph: a tap on an empty panel opens the block picker,
 * the widget block lists the installed providers, and the one picked is bound, stored in its panel
 * and there again when the page is opened anew, where the panel's actions remove it.
 */
@RunWith(AndroidJUnit4::class)
class CustomPageEditorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aWidgetPickedForAPanelIsStoredShownAgainOnReopeningAndRemoved() {
        val provider = installWeatherWidget(context)
        val fragment = injectedCustomPageFragment(context)
        val page = runBlocking { fragment.storeFactory.repository.get().createPage("Page 1", 2) }
        val editor = PageEditor(fragment, page.id)
        val addBlock = context.getString(R.string.custom_page_add_block)
        editor.host.awaitShown(addBlock)
        assertEquals(2, editor.host.all(addBlock).size)

        // The first panel's picker offers the blocks; the widget block lists the provider.
        editor.host.click(addBlock, 0)
        editor.host.awaitShown(context.getString(R.string.custom_page_block_picker_title))
        editor.host.click(context.getString(R.string.custom_page_block_widget))
        editor.host.awaitShown("Weather")
        editor.host.click("Weather")

        // Bound to the launcher's host and stored in panel 0; the other panel stays empty.
        editor.host.await("widget placed") { editor.store.state.page?.panels?.get(0)?.content is Filled }
        val placed = (editor.store.state.page!!.panels[0].content as Filled).block
        assertEquals("android_widget", placed.type.id)
        val widget = placed.feature as AndroidWidget
        assertEquals(7, widget.appWidgetId)
        assertEquals(provider.flattenToString(), widget.provider)
        assertEquals(provider, AppWidgetManager.getInstance(context).getAppWidgetInfo(widget.appWidgetId).provider)
        assertEquals(PanelContent.Empty, editor.store.state.page!!.panels[1].content)
        editor.close()

        // Opened anew, the page shows the same widget from the database.
        val reopened = PageEditor(fragment, page.id)
        reopened.host.await("page loaded") { reopened.store.state.page != null }
        assertEquals(Filled(placed), reopened.store.state.page!!.panels[0].content)
        assertEquals(1, reopened.host.all(addBlock).size)

        // The filled panel's actions remove the widget: the panel is empty again, in the database too.
        reopened.component.onIntent(BlockTapped(0))
        reopened.host.awaitShown(context.getString(R.string.custom_page_action_clear))
        reopened.host.click(context.getString(R.string.custom_page_action_clear))
        reopened.host.await("widget removed") { reopened.store.state.page?.panels?.get(0)?.content == PanelContent.Empty }
        val stored = runBlocking { fragment.storeFactory.repository.get().loadPage(page.id)!! }
        assertEquals(PanelContent.Empty, stored.panels[0].content)
        reopened.close()
    }
}
