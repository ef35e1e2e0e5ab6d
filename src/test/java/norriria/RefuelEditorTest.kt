package norriria

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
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
import fuel.FuelTypeModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import refuelscreen.refuelEditScreen
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * The refuel editor, opened from the refuel log as the router does (the list's add and edit make
 * a NorriRiaFragment whose arguments are its view model's SavedStateHandle): a refuel is typed in
 * and saved, the log shows it with its statistics, and edit loads it back from the database and
 * stores the change. The Hilt MainActivity is not in the build, so the stack of screens is drawn
 * here with each screen's own content.
 */
@RunWith(AndroidJUnit4::class)
class RefuelEditorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.databaseBuilder(context, LauncherDatabase::class.java, "editor-test.db").build()
    private val fuels = FuelRepository(database.getVehicleDao(), LauncherMapper())
    private val refuels = RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper())
    private val screens = ScreenStack()
    private var host: ComposeHost? = null

    @After
    fun close() {
        host?.close()
        database.close()
        context.deleteDatabase("editor-test.db")
    }

    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    @Test
    fun aRefuelIsAddedFromTheLogAndEdited() {
        runBlocking { fuels.recordRefuel(FuelTypeModel(0, "AI-95", 50f)) }
        val log = RefuelListViewModel({ refuels }, { screens.router }, AppDispatchers())
        val ui = ComposeHost {
            when (val top = screens.fragments.collectAsState().value.lastOrNull()) {
                is NorriRiaFragment -> {
                    val editor = remember(top) {
                        NorriRiaViewModel({ refuels }, { fuels }, { screens.router }, screens.handle(top), AppDispatchers())
                    }
                    refuelEditScreen(
                        editor.uiState.collectAsState().value,
                        editor::onLitresChanged, editor::onCostChanged, editor::onFuelTypeSelected,
                        editor::onDateChanged, editor::onMileageChanged, editor::onNotesChanged,
                        editor::onSaveClick, editor::onBackClick,
                    )
                    // As NorriRiaFragment.onViewCreated: saved or not, the editor is left.
                    LaunchedEffect(editor) { editor.events.collect { screens.router.exit() } }
                }
                else -> Preconditions.RefuelListContent(
                    log.stateFlow.collectAsState().value,
                    log::onAddClick, log::onEditClick, log::onDeleteClick, log::onFuelTypesClick, log::onBackClick,
                )
            }
        }.also { host = it }
        ui.awaitShown(text(R.string.feature_refuel_ui_empty))

        ui.click(text(R.string.feature_refuel_ui_add_refuel))
        ui.awaitShown("AI-95") // the stored fuel type is offered and chosen
        ui.type(text(R.string.feature_refuel_ui_litres_label), "40")
        ui.type(text(R.string.feature_refuel_ui_cost_label), "2000,5")
        ui.type(text(R.string.feature_refuel_ui_notes), "full")
        ui.click(text(R.string.feature_refuel_ui_save))

        // The rows and the statistics are two reads of the table: wait for both. (The rows are a
        // lazy list, drawn at a later layout pass; the log's state says what it lists.)
        ui.awaitShown(text(R.string.feature_refuel_ui_stats_litres, 40))
        ui.await("the refuel listed") { log.stateFlow.value.items.singleOrNull()?.notes == "full" }
        assertEquals(true, ui.shows(text(R.string.feature_refuel_ui_stats_cost, 2000.5f)))
        val logged = log.stateFlow.value.items.single()
        assertEquals("AI-95", logged.fuelType?.name)

        log.onEditClick(logged.id) // the row's edit icon
        ui.awaitShown(text(R.string.feature_refuel_ui_edit_refuel))
        ui.awaitShown("40") // read back from the database
        ui.type("40", "30")
        ui.click(text(R.string.feature_refuel_ui_save))

        ui.awaitShown(text(R.string.feature_refuel_ui_stats_litres, 30))
        assertEquals(true, ui.shows(text(R.string.feature_refuel_ui_stats_count, 1)))
        assertEquals("full", log.stateFlow.value.items.single().notes)
    }
}
