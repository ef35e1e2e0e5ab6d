package app.carselection

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.PermissionChecker
import app.resources.StringResources
import app.settings.items.CarItem
import app.settings5.SettingsStore
import app.testing.idleUntil
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import settings.items.TitleUiItem

/**
 * The style screen's list (ScreenSpec 15, the UI settings' "Style" link): the custom-picture row,
 * then the cars by name with the stored style selected. (A car chosen there, from MainActivity:
 * app.settings3.SettingsRootNavigationTest.)
 */
@RunWith(AndroidJUnit4::class)
class CarSelectionTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SettingsStore(context, AppDispatchers())

    @Test
    fun theCarsAreListedByNameWithTheStoredOneSelected() {
        runBlocking { store.savePref("prefs.style", 7) }
        val viewModel = CarSelectionViewModel(StringResources(context), Router(), store, PermissionChecker(context))
        idleUntil { viewModel.uiItems.value.uiItems.isNotEmpty() }
        val items = viewModel.uiItems.value.uiItems

        // The custom-picture row leads, then the 18 cars by name.
        assertEquals(-1, (items.first() as TitleUiItem).itemId)
        val cars = items.drop(1).map { it as CarItem }
        assertEquals(18, cars.size)
        assertEquals(cars.map { it.name }.sorted(), cars.map { it.name })
        assertEquals(listOf(7), cars.filter { it.isSelected }.map { it.carId })
    }
}
