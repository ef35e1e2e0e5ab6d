package app.refuel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.ixderia.IxdeRiaEvent
import app.ixderia.IxdeRiaViewModel
import app.ixderia.onBackClick
import app.ixderia.onNameChanged
import app.ixderia.onPriceChanged
import app.ixderia.onSaveClick
import app.mapper.LauncherMapper
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import norriria.NorriRiaViewModel
import norriria.onLitresChanged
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
 * The fuel editors' rules over a real LauncherDatabase (the jobs themselves run from MainActivity in
 * FuelFromStartTest): which forms can be saved, and the ways out of the fuel editor.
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
    fun theFormsTakeOnlyAPositiveAmount() {
        val fuel = fuelEditor(null)
        fuel.onNameChanged("AI-95")
        fuel.onPriceChanged("0")
        assertFalse(fuel.state.value.isFormValid)
        fuel.onPriceChanged("54,50") // the head unit's decimal comma
        assertTrue(fuel.state.value.isFormValid)

        val refuel = refuelEditor(null)
        refuel.onLitresChanged("0")
        assertFalse(refuel.uiState.value.isFormValid)
        refuel.onLitresChanged("40")
        assertTrue(refuel.uiState.value.isFormValid)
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
}
