package app.settings3

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.bus.CanBus
import app.canbus.platform.VehiclePlatform
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.inject.fragment.InjectedFragment
import app.launcher.CanBusEventFilter
import app.launcher.actions.ScreenSpec
import app.launcher2.InstalledAppsRepository
import app.list.ItemsAdapter
import app.registry.CanEventParser
import app.registry.DefaultItems
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.sink.CanMessageSink
import app.state2.CanEventProvider
import app.testing.idleUntil
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import dagger.Lazy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import payments.ItemsHolder
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.navigation.AppLauncher
import settings.items.TitleUiItem
import settings.items.TwoLineUiItem
import settings.items.createSecondaryEntry
import settings.items.createTertiaryEntry
import usb.connection.SerialDataSource

/**
 * The settings root: its view model lists the entries, the rows are shown with the fragment's own
 * delegates, and a click on a row reaches the screen it names through the router; the account row
 * opens the sign-in screen while no user is stored. (The rows are hosted in a plain activity; each
 * settings screen's own test opens the root from MainActivity.)
 */
@RunWith(AndroidJUnit4::class)
class SettingsRootTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@SettingsRootTest.commands += commands
            }
        })
    }
    private val pages = PagesConfig(context)
    private val events = CanEventProvider(
        { object : SerialDataSource { override fun flow() = emptyFlow<ByteArray>() } },
        CanBus(), AppDispatchers(), CanMessageSink(), CanEventParser(DefaultItems()) { VehiclePlatform.UNIVERSAL_PQ35 },
    )

    private fun viewModel() = SettingsViewModel(
        StringResources(context),
        cicerone.router,
        SettingsStore(context, AppDispatchers()),
        AnalyticsTracker(),
        InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() }),
        ContextHolder(context),
        events,
        Lazy { UserDataAdapter(pages, Json) },
        pages,
        CanBusEventFilter(events, ItemsHolder()),
        Lazy { AppLauncher() },
    )

    /** The rows as the fragment shows them, clicks going to the view model through SettingsClickHandler's casts. */
    private fun show(viewModel: SettingsViewModel): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ItemsAdapter()
        val delegates = listOf(
            createTertiaryEntry { viewModel.onItemClick(it as TitleUiItem) },
            createSecondaryEntry { viewModel.onItemClick(it as TwoLineUiItem) },
        )
        @Suppress("UNCHECKED_CAST")
        adapter.addDelegates(*(delegates as List<AdapterDelegate<List<Any>>>).toTypedArray())
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.listState.submitList(viewModel.settingsState.value.settingsItems)
        idleUntil { adapter.itemCount == viewModel.settingsState.value.settingsItems.size }
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1024, 4000)
        return list
    }

    private fun click(list: RecyclerView, title: Int) = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .first { row -> row.findViewById<TextView>(R.id.txt_title)?.text == context.getString(title) }
        .performClick()

    private fun loaded(): SettingsViewModel = viewModel().also { vm ->
        idleUntil { vm.settingsState.value.settingsItems.isNotEmpty() }
    }

    @Test
    fun listsTheShownEntriesAndARowOpensItsScreen() {
        val viewModel = loaded()

        // No known car reports the refuel ability, so the refuel statistics are left out.
        val expected = SettingItem.entries.filter { it.visible && it != SettingItem.REFUEL_STATISTICS }
        assertEquals(
            expected.map { context.getString(it.labelId) },
            viewModel.settingsState.value.settingsItems.map { (it as TitleUiItem).title },
        )

        val list = show(viewModel)
        click(list, R.string.settings_ui)
        click(list, R.string.settings_contacts_title)
        idleUntil { commands.size == 2 }

        assertEquals(listOf(ScreenSpec(16), ScreenSpec(7)), commands.map { (it as Forward).screen })
    }

    @Test
    fun theAccountRowOpensTheSignInScreenWhileNoUserIsStored() {
        val list = show(loaded())

        click(list, R.string.settings_root_account)
        idleUntil { commands.isNotEmpty() }

        val screen = (commands.single() as Forward).screen as FragmentScreen
        assertTrue(screen.createFragment(FragmentFactory()) is InjectedFragment)
    }
}
