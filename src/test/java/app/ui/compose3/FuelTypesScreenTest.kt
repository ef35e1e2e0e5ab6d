package app.ui.compose3

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.CheckoutFragment
import app.checkout.FuelPriceHistoryScreen
import app.checkout.FuelPriceHistoryViewModel
import app.concurrency.AppDispatchers
import app.flow4.FuelDaoHolder
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.ixderia.IxdeRiaFragment
import app.ixderia.IxdeRiaViewModel
import app.ixderia.onBackClick
import app.ixderia.onGasStationChanged
import app.ixderia.onNameChanged
import app.ixderia.onPriceChanged
import app.ixderia.onSaveClick
import app.mapper.LauncherMapper
import app.refuel.Preconditions
import app.refuel.list.RefuelListViewModel
import app.refuel.list.onAddClick
import app.refuel.list.onBackClick
import app.refuel.list.onDeleteClick
import app.refuel.list.onEditClick
import app.refuel.list.onFuelTypesClick
import app.testing.ComposeHost
import app.testing.ScreenStack
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import ui.IxdeRiaScreen

/**
 * The fuel types list, opened from the refuel log as the router does, with the screens it opens
 * (the fuel-type editor IxdeRiaFragment and the price history CheckoutFragment, made by
 * ScreenFactory with their arguments): a fuel type is created and its price edited, the price
 * history lists both prices; another is made the default, and one is deleted. The Hilt
 * MainActivity is not in the build, so the stack of screens is drawn here with each screen's own
 * content over a real LauncherDatabase.
 */
@RunWith(AndroidJUnit4::class)
class FuelTypesScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.databaseBuilder(context, LauncherDatabase::class.java, "fuel-types-screen.db").build()
    private val fuels = FuelRepository(database.getVehicleDao(), LauncherMapper())
    private val refuels = RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper())
    private val screens = ScreenStack()
    private val log = RefuelListViewModel({ refuels }, { screens.router }, AppDispatchers())
    private var host: ComposeHost? = null

    /** Each fragment's view model lives as long as the fragment is stacked, as in its ViewModelStore. */
    private val models = mutableMapOf<Fragment, ViewModel>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> modelOf(fragment: Fragment, make: () -> T): T = models.getOrPut(fragment, make) as T

    @After
    fun close() {
        host?.close()
        database.close()
        context.deleteDatabase("fuel-types-screen.db")
    }

    /** Each screen on top of the stack, as its fragment's Content and onViewCreated bind it. */
    @Composable
    private fun Screens() {
        when (val top = screens.fragments.collectAsState().value.lastOrNull()) {
            is FuelTypesFragment -> {
                val list = modelOf(top) { FuelTypeViewModel({ fuels }, { screens.router }, AppDispatchers()) }
                FuelTypesScreen(
                    list.uiState.collectAsState().value, list::onAddClick, list::onEditClick, list::onDeleteClick,
                    list::onPriceHistoryClick, list::onSetDefaultClick, list::onBackClick, PaddingValues(),
                )
            }
            is IxdeRiaFragment -> {
                val editor = modelOf(top) { IxdeRiaViewModel({ fuels }, { screens.router }, screens.handle(top), AppDispatchers()) }
                IxdeRiaScreen(
                    editor.state.collectAsState().value, editor::onNameChanged, editor::onPriceChanged,
                    editor::onGasStationChanged, editor::onSaveClick, editor::onBackClick,
                )
                LaunchedEffect(editor) { editor.events.collect { screens.router.exit() } }
            }
            is CheckoutFragment -> {
                val history = modelOf(top) {
                    FuelPriceHistoryViewModel(
                        { FuelDaoHolder(database.getVehicleDao(), LauncherMapper()) }, { screens.router },
                        screens.handle(top), AppDispatchers(),
                    )
                }
                FuelPriceHistoryScreen(history.uiState.collectAsState().value, history::onBackClick)
                LaunchedEffect(history) { history.eventsFlow.collect { screens.router.exit() } }
            }
            else -> Preconditions.RefuelListContent(
                log.stateFlow.collectAsState().value,
                log::onAddClick, log::onEditClick, log::onDeleteClick, log::onFuelTypesClick, log::onBackClick,
            )
        }
    }

    private fun text(id: Int) = context.getString(id)

    private fun openFuelTypes(): ComposeHost {
        val ui = ComposeHost { Screens() }.also { host = it }
        ui.click(text(R.string.feature_refuel_ui_fuel_types))
        ui.awaitShown(text(R.string.feature_refuel_ui_empty_fuel_types))
        return ui
    }

    private fun ComposeHost.addFuel(name: String, price: String) {
        click(text(R.string.feature_refuel_ui_add_fuel_type))
        awaitShown(text(R.string.feature_refuel_ui_fuel_name))
        type(text(R.string.feature_refuel_ui_fuel_name), name)
        type(text(R.string.feature_refuel_ui_price_per_litre), price)
        click(text(R.string.feature_refuel_ui_save))
        awaitGone(text(R.string.feature_refuel_ui_fuel_name)) // the editor has closed
        await("$name listed") { name in list().uiState.value.items.map { it.name } }
    }

    /** The fuel types list's view model: its rows are a lazy list, drawn at a later layout pass. */
    private fun list() = models.values.filterIsInstance<FuelTypeViewModel>().single()

    private fun ComposeHost.awaitListed(vararg names: String) =
        await("${names.toList()} listed") { list().uiState.value.items.map { it.name } == names.toList() }

    @Test
    fun aFuelTypeIsCreatedItsPriceEditedAndTheHistoryShowsBothPrices() {
        val ui = openFuelTypes()
        ui.addFuel("AI-95", "54,50")
        val fuel = list().uiState.value.items.single()
        assertEquals(54.5f, fuel.currentPrice)

        list().onEditClick(fuel.id) // the card's edit icon
        ui.awaitShown(text(R.string.feature_refuel_ui_edit_fuel_type))
        ui.awaitShown("54.50") // read back from the database
        ui.type("54.50", "56")
        ui.click(text(R.string.feature_refuel_ui_save))
        ui.await("the new price listed") { list().uiState.value.items.single().currentPrice == 56f }
        ui.awaitGone(text(R.string.feature_refuel_ui_edit_fuel_type)) // the editor has closed

        list().onPriceHistoryClick(fuel.id, fuel.name) // the card's history icon
        ui.await("the history open") { models.values.any { it is FuelPriceHistoryViewModel } }
        ui.awaitShown("AI-95") // the title is the fuel's name
        val history = models.values.filterIsInstance<FuelPriceHistoryViewModel>().single()
        ui.await("both prices") { history.uiState.value.items.map { it.price } == listOf(56f, 54.5f) }
        ui.click(text(R.string.feature_refuel_ui_back))
        ui.awaitShown(text(R.string.feature_refuel_ui_fuel_types))
    }

    @Test
    fun anotherFuelBecomesTheDefaultAndADeletedOneLeavesTheList() {
        val ui = openFuelTypes()
        ui.addFuel("AI-95", "54")
        ui.addFuel("DT", "61")
        ui.awaitListed("AI-95", "DT")
        val dt = list().uiState.value.items.single { it.name == "DT" }

        list().onSetDefaultClick(dt.id) // the card's "make default"
        ui.awaitListed("DT", "AI-95") // the default is listed first
        assertEquals("DT", runBlocking { fuels.getDefaultFuel() }?.name)
        assertEquals(listOf(true, false), list().uiState.value.items.map { it.isDefault })

        list().onDeleteClick(dt.id) // the card's delete icon
        ui.awaitListed("AI-95")
        // Only marked removed: it leaves the list, and the default with it.
        assertNull(runBlocking { fuels.getDefaultFuel() })
    }
}
