package app.refuel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.FuelPriceHistoryViewModel
import app.concurrency.AppDispatchers
import app.flow4.FuelDaoHolder
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.ixderia.IxdeRiaEvent
import app.ixderia.IxdeRiaViewModel
import app.ixderia.onBackClick
import app.ixderia.onNameChanged
import app.ixderia.onPriceChanged
import app.ixderia.onSaveClick
import app.mapper.LauncherMapper
import app.refuel.list.RefuelListViewModel
import app.refuel.list.onDeleteClick
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import javax.inject.Provider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import norriria.ActiveState
import norriria.NorriRiaViewModel
import norriria.onCostChanged
import norriria.onLitresChanged
import norriria.onSaveClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * The fuel screens' view models over a real LauncherDatabase: a fuel type is created and edited,
 * a refuel is logged, edited and deleted, and the list, its statistics and the price history follow.
 */
@RunWith(AndroidJUnit4::class)
class FuelScreensViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: LauncherDatabase
    private lateinit var fuels: FuelRepository
    private lateinit var refuels: RefuelRepository
    private val router: Router = Cicerone.create().router

    @Before
    fun open() {
        database = Room.databaseBuilder(context, LauncherDatabase::class.java, "vm-test.db").build()
        fuels = FuelRepository(database.getVehicleDao(), LauncherMapper())
        refuels = RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper())
    }

    @After
    fun close() {
        database.close()
        context.deleteDatabase("vm-test.db")
    }

    /** Runs main-looper work (viewModelScope) until [done] holds; Room works on its own threads. */
    private fun awaitMain(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Collects a flow without replay from here on, as the screen does. */
    private fun <T> SharedFlow<T>.record(): MutableList<T> {
        val seen = java.util.Collections.synchronizedList(mutableListOf<T>())
        CoroutineScope(Dispatchers.Unconfined).launch { collect { seen += it } }
        return seen
    }

    private fun fuelEditor(fuelId: Int?) = IxdeRiaViewModel(
        { fuels }, { router },
        SavedStateHandle(if (fuelId == null) emptyMap() else mapOf("arg_fuel_id" to fuelId)),
        AppDispatchers(),
    )

    private fun refuelEditor(refuelId: Int?) = NorriRiaViewModel(
        { refuels }, { fuels }, { router },
        SavedStateHandle(if (refuelId == null) emptyMap() else mapOf("arg_refuel_id" to refuelId)),
        AppDispatchers(),
    )

    @Test
    fun fuelTypeIsCreatedEditedAndItsPriceHistoryFollows() {
        val create = fuelEditor(null)
        create.onNameChanged("AI-95")
        create.onPriceChanged("0")
        assertFalse(create.state.value.isFormValid)
        create.onPriceChanged("54,50")
        assertTrue(create.state.value.isFormValid)
        create.onSaveClick()
        awaitMain { create.events.replayCache.isNotEmpty() }
        assertEquals(IxdeRiaEvent.Saved, create.events.replayCache.single())

        val id = runBlocking { fuels.getDefaultFuel() ?: fuels.observeFuels().first().single() }.id
        val edit = fuelEditor(id)
        awaitMain { !edit.state.value.isLoading }
        assertEquals("54.50", edit.state.value.priceText)
        assertTrue(edit.state.value.isEditMode)
        edit.onPriceChanged("56")
        edit.onSaveClick()
        awaitMain { edit.events.replayCache.isNotEmpty() }

        val history = FuelPriceHistoryViewModel(
            { FuelDaoHolder(database.getVehicleDao(), LauncherMapper()) }, { router },
            SavedStateHandle(mapOf("arg_fuel_id" to id, "arg_fuel_name" to "AI-95")),
            AppDispatchers(),
        )
        awaitMain { history.uiState.value.items.size == 2 }
        assertEquals(listOf(56f, 54.5f), history.uiState.value.items.map { it.price })
        assertEquals("AI-95", history.uiState.value.fuelTypeName)
    }

    @Test
    fun missingFuelClosesTheEditorAndBackLeavesIt() {
        val edit = fuelEditor(4242)
        awaitMain { edit.events.replayCache.isNotEmpty() }
        assertEquals(IxdeRiaEvent.Close, edit.events.replayCache.single())

        val create = fuelEditor(null)
        create.onSaveClick() // an empty form is not saved
        create.onBackClick()
        assertEquals(IxdeRiaEvent.Close, create.events.replayCache.single())
    }

    @Test
    fun refuelIsLoggedEditedAndDeletedWithTheListAndStatistics() {
        runBlocking { fuels.recordRefuel(fuel.FuelTypeModel(0, "Diesel", 60f)) }
        val list = RefuelListViewModel(Provider { refuels }, Provider { router }, AppDispatchers())

        val add = refuelEditor(null)
        awaitMain { add.uiState.value.availableFuelTypes.isNotEmpty() }
        add.onLitresChanged("40")
        add.onCostChanged("2400,0")
        assertTrue(add.uiState.value.isFormValid)
        val added = add.events.record()
        add.onSaveClick()
        awaitMain { added.isNotEmpty() }
        assertEquals(listOf(ActiveState), added)

        awaitMain { list.stateFlow.value.items.size == 1 && list.stateFlow.value.stats?.refuelCount == 1 }
        val logged = list.stateFlow.value.items.single()
        assertEquals("Diesel", logged.fuelType!!.name)
        assertEquals(60f, list.stateFlow.value.stats!!.averagePricePerLitre!!)

        val edit = refuelEditor(logged.id)
        awaitMain { edit.uiState.value.litresText == "40" }
        assertEquals("2400.00", edit.uiState.value.costText)
        edit.onLitresChanged("30")
        val edited = edit.events.record()
        edit.onSaveClick()
        awaitMain { edited.isNotEmpty() }
        assertEquals(listOf(ActiveState), edited)
        awaitMain { list.stateFlow.value.stats?.totalLitres == 30 }
        assertEquals(80f, list.stateFlow.value.stats!!.averagePricePerLitre!!)

        list.onDeleteClick(logged.id)
        // the list and the statistics are two reads: wait for both to follow the delete
        awaitMain { list.stateFlow.value.items.isEmpty() && list.stateFlow.value.stats?.refuelCount == 0 }
    }
}
