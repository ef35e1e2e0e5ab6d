package app.flow3

import android.app.AlertDialog
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.custompage2.SettingsSelectScreensFragment
import app.indicators.IndicatorsFragment
import app.testing.LauncherFromStart
import app.testing.click
import app.testing.installLauncherApp
import app.testing.installWeatherWidget
import app.testing.showing
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import ru.cyleno.vaglauncher.R

/**
 * Custom home pages from the start: a page made in the UI settings' screen selection shows on the
 * start screen's pager, where its panels take blocks: the applications block shows the apps picked
 * for it, and a tap on one starts it; the widget block binds the provider picked in its catalogue
 * and shows its widget until the panel is cleared.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class CustomPagesFromStartTest {

    @get:Rule val launcher = LauncherFromStart()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val addBlock get() = context.getString(R.string.custom_page_add_block)

    /**
     * The gear, the UI settings, the screen selection's add button with two panels; then the HOME
     * key, and the start screen's back arrow to its last page, the new one.
     */
    private fun newPageOnTheStartScreen(): CustomPageFragment {
        launcher.start()
        launcher.openSettings(context.getString(R.string.settings_ui), context.getString(R.string.settings_ui_select_screens))
        val selection = launcher.awaitScreen<SettingsSelectScreensFragment>()
        ShadowAlertDialog.reset()
        selection.requireView().findViewById<ImageView>(R.id.btn_add_custom_page).performClick()
        launcher.await("the panels dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.option_two_panels).performClick()
        launcher.await("Page 1 listed") { launcher.row("Page 1") != null }
        selection.requireView().findViewById<ImageView>(R.id.back).performClick()
        launcher.await("the UI settings") { launcher.shown() is settings.ui.SettingsFragment }

        launcher.pressHome()
        val home = launcher.awaitScreen<IndicatorsFragment>()
        launcher.await("the new page among the pages") { home.viewModel.pages.value.any { it is app.pages.CustomIndicatorPage } }
        home.requireView().findViewById<View>(R.id.prev_arrow).performClick()
        fun page() = home.childFragmentManager.fragments.filterIsInstance<CustomPageFragment>().firstOrNull { it.isResumed }
        launcher.await("the page's two empty panels") { page()?.view?.let { launcher.semanticsOf(page()!!).showing(addBlock).size } == 2 }
        return page()!!
    }

    @Test
    fun aPageMadeInTheSettingsShowsOnTheStartScreenWithItsBlocks() {
        installLauncherApp(context, "com.example.radio", "Radio")
        val page = newPageOnTheStartScreen()

        // The first panel's picker: the applications block, set up with the app picked in it.
        launcher.semanticsOf(page).click(addBlock, 0)
        val apps = context.getString(R.string.custom_page_block_apps_title)
        launcher.await("the block picker") { launcher.semanticsOf(page).showing(apps).isNotEmpty() }
        launcher.semanticsOf(page).click(apps)
        launcher.await("the installed apps") { launcher.semanticsOf(page).showing("Radio").isNotEmpty() }
        launcher.semanticsOf(page).click("Radio")
        val done = context.getString(R.string.custom_page_block_apps_done)
        launcher.semanticsOf(page).click(done)

        // The panel shows the block: the app, which a tap starts; the other panel stays empty.
        launcher.await("the block shown") {
            launcher.semanticsOf(page).let { it.showing(done).isEmpty() && it.showing("Radio").isNotEmpty() && it.showing(addBlock).size == 1 }
        }
        launcher.semanticsOf(page).click("Radio")
        launcher.await("the app started") { shadowOf(launcher.activity).peekNextStartedActivity() != null }
        assertEquals("com.example.radio", shadowOf(launcher.activity).nextStartedActivity.`package`)
    }

    /**
     * The system's widget service, as AppWidgetHost holds it (statically, for the whole JVM): here
     * one that keeps the ids deleted through it; [noWidgetService] gives the host none again.
     */
    private fun widgetServiceKeepingDeletions(deleted: MutableList<Int>) {
        val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "deleteAppWidgetId") deleted += args[1] as Int
            null
        }
        ReflectionHelpers.setStaticField(AppWidgetHost::class.java, "sServiceInitialized", true)
        ReflectionHelpers.setStaticField(AppWidgetHost::class.java, "sService", proxy)
    }

    @After
    fun noWidgetService() {
        ReflectionHelpers.setStaticField(AppWidgetHost::class.java, "sServiceInitialized", false)
        ReflectionHelpers.setStaticField(AppWidgetHost::class.java, "sService", null)
    }

    /** The widget job from the start: picked in an empty panel, shown there, then cleared and its id deleted. */
    @Test
    fun aWidgetPickedForAPanelShowsOnThePageAndIsRemoved() {
        val provider = installWeatherWidget(context)
        val page = newPageOnTheStartScreen()
        // MainActivity's context (made for its font scale) has an AppWidgetManager of its own under
        // Robolectric, where on a device all talk to one service: the catalogue lists the
        // application's providers, the bind and the block's view ask this one.
        installWeatherWidget(launcher.activity)

        launcher.semanticsOf(page).click(addBlock, 0)
        val widgets = context.getString(R.string.custom_page_block_widget)
        launcher.await("the block picker") { launcher.semanticsOf(page).showing(widgets).isNotEmpty() }
        launcher.semanticsOf(page).click(widgets)
        launcher.await("the widget catalogue") { launcher.semanticsOf(page).showing("Weather").isNotEmpty() }
        launcher.semanticsOf(page).click("Weather")

        fun hostView(view: View): AppWidgetHostView? = view as? AppWidgetHostView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hostView(g.getChildAt(it)) } }
        launcher.await("the widget shown") { hostView(page.requireView())?.appWidgetInfo?.provider == provider }
        assertEquals(7, hostView(page.requireView())!!.appWidgetId)

        // A tap on the widget's panel, then its clear action: the panel is empty and the id deleted.
        val deleted = mutableListOf<Int>()
        widgetServiceKeepingDeletions(deleted)
        val panel = launcher.semanticsOf(page).first { it.config.getOrNull(SemanticsProperties.TestTag) == "panel_0" }
        generateSequence(listOf(panel)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val clear = context.getString(R.string.custom_page_action_clear)
        launcher.await("the panel's actions") { launcher.semanticsOf(page).showing(clear).isNotEmpty() }
        launcher.semanticsOf(page).click(clear)
        launcher.await("the panel empty") { launcher.semanticsOf(page).showing(addBlock).size == 2 && hostView(page.requireView()) == null }
        assertEquals(listOf(7), deleted)
    }
}
