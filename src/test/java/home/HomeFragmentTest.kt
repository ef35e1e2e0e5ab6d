package home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.custompage.CustomPageRepository
import app.data.ItemRecord
import app.database2.BulkWriteTask
import app.indicators.IndicatorType
import app.indicators.MetricsCatalogState
import app.mainscreen.LoadMainScreenPagesUseCase
import app.model2.FeatureHolder
import app.pages.CustomIndicatorPage
import app.pages.PresetIndicatorPage
import app.testing.HiltFragmentTestApp
import app.testing.idleUntil
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * The home screen shows the pages selected in main_screen_position, in their stored order. The
 * Hilt application is not in the build yet, so the fragment gets its injected members by hand.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = HiltFragmentTestApp::class)
class HomeFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, LauncherDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = CustomPageRepository(
        Lazy { database.getDeviceDao() },
        Lazy { database.getSettingsDao() },
        Lazy { database },
        Lazy { FeatureHolder() },
        AppDispatchers(),
    )

    @After
    fun close() = database.close()

    private fun store(vararg records: ItemRecord) {
        BulkWriteTask(database.getSettingsDao(), records.toList(), 1).call()
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    /**
     * The pages' own fragments are Hilt fragments that need the Hilt activity, so the activity's
     * factory (which the pager's child fragment manager uses) makes a plain fragment for each
     * page and records which page fragment was asked for, with its arguments.
     */
    private val made = mutableListOf<Pair<String, Fragment>>()

    private inner class PageRecordingFactory : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            PageStandIn().also { made += className to it }
    }

    private fun show(): HomeFragment {
        val fragment = HomeFragment().apply {
            loadMainScreenPagesUseCase = Lazy { LoadMainScreenPagesUseCase(Lazy { database.getSettingsDao() }) }
            customPageRepository = Lazy { repository }
        }
        Hilt_HomeFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(fragment, true)
        val fragmentManager = activity.setup().get().supportFragmentManager
        fragmentManager.fragmentFactory = PageRecordingFactory()
        fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.viewModel().pages.value.isNotEmpty() }
        return fragment
    }

    @Test
    fun showsTheSelectedPagesInTheirOrder() {
        val page = runBlocking { repository.createPage("Page 1", 2) } // stored as CUSTOM:<id>, ordering 0
        store(
            ItemRecord(name = "CLOCK", flag = true, count = 2),
            ItemRecord(name = "MEDIA", flag = false, count = 1),
            ItemRecord(name = "DRIVING", flag = true, count = 3, enabled = true), // hidden by the paywall
            ItemRecord(name = "CUSTOM:999", flag = true, count = 4), // its page is gone
            ItemRecord(name = "NO_SUCH_PAGE", flag = true, count = 5),
        )

        val fragment = show()

        // Types with no row yet (PARKING, FUEL_CONSUMPTION, STATUS, WEATHER) follow the stored ones.
        val expected = listOf(
            CustomIndicatorPage(page.id),
            PresetIndicatorPage(IndicatorType.CLOCK),
            PresetIndicatorPage(IndicatorType.PARKING),
            PresetIndicatorPage(IndicatorType.FUEL_CONSUMPTION),
            PresetIndicatorPage(IndicatorType.STATUS),
            PresetIndicatorPage(IndicatorType.WEATHER),
        )
        assertEquals(expected, fragment.viewModel().pages.value)
        // The pager holds those of them whose fragment is in the build, in the same order.
        val inBuild = expected.filter { runCatching { Class.forName(HomeFragment.fragmentClassName(it)) }.isSuccess }
        val adapter = fragment.binding.homePages.adapter as MetricsCatalogState
        // The pager's update runs on the main thread after the view model's pages are set.
        idleUntil { adapter.pages.isNotEmpty() }
        assertEquals(inBuild, adapter.pages)
        assertEquals(inBuild.size, adapter.itemCount)
        // The pager shows the first of them (the clock page, as its fragment is in).
        idleUntil { made.isNotEmpty() }
        assertEquals(HomeFragment.fragmentClassName(inBuild.first()), made.first().first)
    }

    @Test
    fun aPageSwitchedOffInTheSettingsLeavesOnTheNextResume() {
        store(ItemRecord(name = "CLOCK", flag = true, count = 0))
        val fragment = show()
        assertEquals(PresetIndicatorPage(IndicatorType.CLOCK), fragment.viewModel().pages.value.first())

        store(ItemRecord(name = "CLOCK", flag = false, count = 0))
        // Back from the settings screen: the activity passes through pause and resume.
        activity.pause().resume()
        idleUntil { fragment.viewModel().pages.value.firstOrNull() != PresetIndicatorPage(IndicatorType.CLOCK) }

        assertEquals(PresetIndicatorPage(IndicatorType.DRIVING), fragment.viewModel().pages.value.first())
    }
}

/** A page in place of the page's own fragment: a view, so the pager can show it. */
class PageStandIn : Fragment(android.R.layout.simple_list_item_1)
