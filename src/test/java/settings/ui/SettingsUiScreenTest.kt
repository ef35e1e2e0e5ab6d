package settings.ui

import app.classfile.ServiceAdapter
import allapps.AllAppsFragment
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.actions.ScreenSpec
import app.list.ItemsAdapter
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.testing.LauncherFromStart
import app.testing.idleUntil
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import settings.items.CheckableUiItem
import settings.items.DividerUiItem
import settings.items.TitleUiItem
import settings.items.createAcceptTermsEntry
import settings.items.createTertiaryEntry

/**
 * The UI settings screen (ScreenSpec 16): its view model loads the links, a divider and the
 * switches, shown through the shared list adapter and its settings row delegates, where a link
 * navigates through the router; from MainActivity, a switch turned on is stored and read back by
 * the start screen's apps button; the snow switch is offered only in season.
 */
@RunWith(AndroidJUnit4::class)
class SettingsUiScreenTest {

    @get:Rule val launcher = LauncherFromStart()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@SettingsUiScreenTest.commands += commands
            }
        })
    }
    private val store = SettingsStore(context, AppDispatchers())

    private fun viewModel() = SettingsViewModel(
        StringResources(context), cicerone.router, store, ServiceAdapter(store), PagesConfig(context)
    )

    /** The rows as the fragment shows them, clicks going to the view model like SettingsItemHandler. */
    private fun show(viewModel: SettingsViewModel): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ItemsAdapter()
        val delegates = listOf(
            createTertiaryEntry { viewModel.onItemClick(it as TitleUiItem) },
            createAcceptTermsEntry { viewModel.onItemClick(it as CheckableUiItem) },
        )
        @Suppress("UNCHECKED_CAST")
        adapter.addDelegates(*(delegates as List<AdapterDelegate<List<Any>>>).toTypedArray())
        adapter.addDelegates(DividerDelegate as AdapterDelegate<List<Any>>)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.listState.submitList(viewModel.uiState.value.uiItems)
        idleUntil { list.childCount == viewModel.uiState.value.uiItems.size }
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1024, 4000)
        return list
    }

    private fun rowWithText(list: RecyclerView, text: String): View = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .first { row -> row.findViewById<TextView>(R.id.txt_title)?.text == text }

    @Test
    fun listsTheLinksThenADividerThenTheSwitches_andALinkOpensItsScreen() {
        val viewModel = viewModel()
        idleUntil { viewModel.uiState.value.uiItems.isNotEmpty() }
        val items = viewModel.uiState.value.uiItems

        val titles = items.filterIsInstance<TitleUiItem>().map { it.title }
        assertEquals(SettingsLink.entries.map { context.getString(it.titleRes) }, titles)
        assertEquals(DividerUiItem, items[SettingsLink.entries.size])
        val switches = items.filterIsInstance<CheckableUiItem>().map { it.itemId }
        assertTrue(switches.containsAll(listOf(SettingsToggle.NAVIGATE_TO_ALL_APPS.ordinal, SettingsToggle.SHOW_COMPASS.ordinal)))

        val list = show(viewModel)
        assertEquals(items.size, list.childCount)
        rowWithText(list, context.getString(R.string.settings_font_size)).performClick()
        idleUntil { commands.isNotEmpty() }

        val forward = commands.single() as Forward
        assertEquals(ScreenSpec(8), forward.screen)
    }

    /** From MainActivity: the switch turned on, then HOME, and the start screen's apps button opens all apps. */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    fun theAllAppsSwitchMakesTheStartScreensAppsButtonOpenAllApps() {
        launcher.start()
        launcher.openSettings(context.getString(R.string.settings_ui))
        launcher.clickRow(context.getString(R.string.settings_ui_navigate_to_all_apps))
        val screen = launcher.shown() as SettingsFragment
        launcher.await("the switch on") {
            screen.viewModel.uiState.value.uiItems.filterIsInstance<CheckableUiItem>()
                .single { it.itemId == SettingsToggle.NAVIGATE_TO_ALL_APPS.ordinal }.isChecked
        }

        launcher.pressHome()
        launcher.tapTheAppsButton()

        launcher.awaitScreen<AllAppsFragment>()
    }

    @Test
    fun snowIsOfferedOnlyFromDecember15ToJanuary6() = runBlocking {
        val season = ServiceAdapter(store)
        // The adapter reads the device's date: the expectation follows today's.
        val today = Calendar.getInstance()
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)
        val inSeason = (month == Calendar.DECEMBER && day >= 15) || (month == Calendar.JANUARY && day <= 6)
        assertEquals(inSeason, season.shouldShowSnowfall(true))
        // In season the stored switch decides, unless only the season is asked.
        store.savePref("show_snowfall", false)
        assertFalse(season.shouldShowSnowfall(false))
        assertEquals(inSeason, season.shouldShowSnowfall(true))
    }

    private object DividerDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] == DividerUiItem
        override fun onCreateViewHolder(parent: android.view.ViewGroup) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = Unit
    }
}
