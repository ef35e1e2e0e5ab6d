package app.refuel.list

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.data.RefuelEntity
import app.database2.insert
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.launcher.actions.ScreenSpec
import app.mapper.LauncherMapper
import app.refuel.Preconditions
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import fuel.FuelTypeModel
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * The refuel log (ScreenSpec 3): its content over the view model and a real LauncherDatabase shows
 * the refuels and the statistics that follow from them; delete removes one, edit asks the router
 * for the editor.
 */
@RunWith(AndroidJUnit4::class)
class RefuelListScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The compose rule's host activity is not in the app manifest; Robolectric is told of it first. */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    private val database = Room.databaseBuilder(context, LauncherDatabase::class.java, "list-test.db").build()
    private val commands = mutableListOf<Command>()
    private val cicerone = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@RefuelListScreenTest.commands += commands
            }
        })
    }

    @After
    fun close() {
        database.close()
        context.deleteDatabase("list-test.db")
    }

    /** Runs main-looper work (viewModelScope) until [done] holds; Room works on its own threads. */
    private fun awaitMain(done: () -> Boolean) {
        repeat(3000) {
            compose.waitForIdle()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (done()) return compose.waitForIdle()
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun screenThreeIsTheRefuelLog() {
        assertTrue(ScreenSpec(3).createFragment(FragmentFactory()) is RefuelListScreen)
    }

    @Test
    fun showsRefuelsAndStatistics_deleteRemovesOne_editOpensTheEditor() {
        val fuels = FuelRepository(database.getVehicleDao(), LauncherMapper())
        val refuels = RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper())
        runBlocking {
            fuels.recordRefuel(FuelTypeModel(0, "AI-95", 50f))
            val fuelId = fuels.observeFuels().first { it.isNotEmpty() }.single().id
            database.getAppDao().insert(RefuelEntity(0, 40, null, 12000, null, Date(1_000), fuelId, 2000f, false, null, null, "full"))
            database.getAppDao().insert(RefuelEntity(0, 20, null, 12500, null, Date(2_000), fuelId, null, false, null, null, "top-up"))
        }
        val viewModel = RefuelListViewModel({ refuels }, { cicerone.router }, AppDispatchers())

        compose.setContent {
            Preconditions.RefuelListContent(
                state = viewModel.stateFlow.collectAsState().value,
                onAddClick = viewModel::onAddClick,
                onEditClick = viewModel::onEditClick,
                onDeleteClick = viewModel::onDeleteClick,
                onFuelTypesClick = viewModel::onFuelTypesClick,
                onBackClick = viewModel::onBackClick,
            )
        }
        awaitMain { viewModel.stateFlow.value.items.size == 2 }
        compose.onNodeWithText("full").assertExists()
        compose.onNodeWithText("top-up").assertExists()
        compose.onNodeWithText(context.getString(R.string.feature_refuel_ui_stats_count, 2)).assertExists()
        compose.onNodeWithText(context.getString(R.string.feature_refuel_ui_stats_litres, 60)).assertExists()
        compose.onNodeWithText(context.getString(R.string.feature_refuel_ui_stats_cost, 2000f)).assertExists()
        compose.onNodeWithText(context.getString(R.string.feature_refuel_ui_stats_average_price, 50f)).assertExists()

        // The rows are newest first or oldest first as the DAO orders them; delete the "full" one by its row.
        val fullIndex = viewModel.stateFlow.value.items.indexOfFirst { it.notes == "full" }
        compose.onAllNodesWithContentDescription(context.getString(R.string.feature_refuel_ui_delete))[fullIndex].performSemanticsAction(SemanticsActions.OnClick)
        awaitMain { viewModel.stateFlow.value.items.size == 1 }
        compose.onNodeWithText("full").assertDoesNotExist()
        compose.onNodeWithText(context.getString(R.string.feature_refuel_ui_stats_litres, 20)).assertExists()

        compose.onNodeWithContentDescription(context.getString(R.string.feature_refuel_ui_edit)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val forward = commands.filterIsInstance<Forward>().single()
        val remaining = viewModel.stateFlow.value.items.single().id
        assertEquals(remaining, forward.screen.let { it as com.github.terrakok.cicerone.androidx.FragmentScreen }
            .createFragment(EditorFactory).requireArguments().getInt("arg_refuel_id"))
    }

    /** The editor is not in the build yet: a plain fragment stands for it, so its arguments can be read. */
    private object EditorFactory : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String) =
            if (className == "norriria.NorriRiaFragment") androidx.fragment.app.Fragment() else super.instantiate(classLoader, className)
    }
}
