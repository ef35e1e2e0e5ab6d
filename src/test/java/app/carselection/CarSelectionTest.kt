package app.carselection

import android.content.Context
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.launcher.PermissionChecker
import app.launcher.actions.ScreenSpec
import app.resources.StringResources
import app.settings.items.CarItem
import app.settings5.SettingsStore
import app.testing.idleUntil
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R
import settings.items.TitleUiItem

/**
 * The style screen (ScreenSpec 15, the UI settings' "Style" link): the cars are listed with the
 * stored style selected; choosing a car stores it as the style, which the settings store turns
 * into the brand theme, and the screen closes.
 */
@RunWith(AndroidJUnit4::class)
class CarSelectionTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@CarSelectionTest.commands += commands
            }
        })
    }
    private val store = SettingsStore(context, AppDispatchers())

    @Test
    fun theStoredCarIsSelectedAndChoosingAnotherStoresItsStyleAndItsTheme() {
        runBlocking { store.savePref("prefs.style", 7) }
        val viewModel = CarSelectionViewModel(StringResources(context), cicerone.router, store, PermissionChecker(context))
        idleUntil { viewModel.uiItems.value.uiItems.isNotEmpty() }
        val items = viewModel.uiItems.value.uiItems

        // The custom-picture row leads, then the 18 cars by name.
        assertEquals(-1, (items.first() as TitleUiItem).itemId)
        val cars = items.drop(1).map { it as CarItem }
        assertEquals(18, cars.size)
        assertEquals(cars.map { it.name }.sorted(), cars.map { it.name })
        assertEquals(listOf(7), cars.filter { it.isSelected }.map { it.carId })

        val yeti = cars.single { it.name == "YETI" }
        runBlocking { SettingsSaver(yeti, viewModel).save() }
        idleUntil { commands.isNotEmpty() }

        assertTrue(commands.single() is Back)
        // Read back as after a restart: the style and the Skoda theme it picks.
        val loaded = runBlocking { SettingsStore(context, AppDispatchers()).loadSettings() }
        assertEquals(3, loaded.style)
        assertEquals(R.style.Theme_VagComfortable_Skoda, loaded.theme)
    }

    @Test
    fun theStyleLinkOpensThisScreen() {
        assertTrue(ScreenSpec(15).createFragment(FragmentFactory()) is SettingsFragment)
    }
}
