package app.refuel

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.testing.StartedLauncher
import app.testing.click
import app.testing.semanticsOf
import app.testing.showing
import java.text.NumberFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * The fuel data from the start: MainActivity on the app's own graph (its LauncherDatabase, opened
 * with its migrations), the refuel log (screen 3) and the screens it opens, driven through their
 * semantics: fuel types with their price history, and a refuel logged, edited and deleted with the
 * statistics that follow.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class FuelFromStartTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var launcher: StartedLauncher? = null

    @After
    fun stop() {
        launcher?.close()
    }

    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    /** A price as the fuel cards and the price history show it. */
    private fun price(value: Float) =
        NumberFormat.getCurrencyInstance().format(value) + "/" + text(R.string.core_canbus_litres_unit)

    /**
     * The start screen's gear, then the refuel log as the settings root's refuel-statistics branch
     * opens it. The root lists that row only for a known car with the refuel ability, and the app
     * has no known cars (their table comes from a supplier in no file); listed, it is a two-line row
     * built unclickable, while SettingsViewModel opens screen 3 for a title row. So the log is put
     * on the app's router here.
     */
    private fun openTheRefuelLog(): StartedLauncher = StartedLauncher().also { started ->
        launcher = started
        started.openSettings()
        started.activity.appLauncher.router.navigateTo(ScreenSpec(3))
        started.awaitShown(text(R.string.feature_refuel_ui_empty))
    }

    /** The shown screen's semantics (none while a screen without Compose, or not yet composed, is shown). */
    private fun StartedLauncher.nodes(): List<SemanticsNode> =
        (shown()?.view as? ComposeView)?.takeIf { it.childCount > 0 }?.let(::semanticsOf).orEmpty()

    private fun StartedLauncher.shows(label: String) = nodes().showing(label).isNotEmpty()

    private fun StartedLauncher.awaitShown(label: String) = await("\"$label\" shown") { shows(label) }

    private fun StartedLauncher.tap(label: String, index: Int = 0) {
        await("\"$label\" #$index to tap") { nodes().showing(label).size > index }
        nodes().click(label, index)
    }

    /** Replaces the value of the text field labelled or filled with [field]. */
    private fun StartedLauncher.type(field: String, value: String) {
        await("the field \"$field\"") { nodes().showing(field).any { SemanticsActions.SetText in it.config } }
        nodes().showing(field).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The fuel types list's add button, the editor's form and save, back to the list showing it. */
    private fun StartedLauncher.addFuel(name: String, price: String) {
        tap(text(R.string.feature_refuel_ui_add_fuel_type))
        type(text(R.string.feature_refuel_ui_fuel_name), name)
        type(text(R.string.feature_refuel_ui_price_per_litre), price)
        tap(text(R.string.feature_refuel_ui_save))
        await("$name listed") { !shows(text(R.string.feature_refuel_ui_fuel_name)) && shows(name) }
    }

    private fun StartedLauncher.openFuelTypes() {
        tap(text(R.string.feature_refuel_ui_fuel_types))
        awaitShown(text(R.string.feature_refuel_ui_empty_fuel_types))
    }

    @Test
    fun aFuelTypeIsAddedItsPriceChangedAndTheHistoryShowsBothPrices() {
        val app = openTheRefuelLog()
        app.openFuelTypes()
        app.addFuel("AI-95", "54,50")
        app.awaitShown(price(54.5f))

        app.tap(text(R.string.feature_refuel_ui_edit))
        app.awaitShown("54.50") // read back from the database
        app.type("54.50", "56")
        app.tap(text(R.string.feature_refuel_ui_save))
        app.awaitShown(price(56f))

        app.tap(text(R.string.feature_refuel_ui_history))
        app.await("both prices in the history") { app.shows(price(56f)) && app.shows(price(54.5f)) }
        app.tap(text(R.string.feature_refuel_ui_back))
        app.awaitShown(text(R.string.feature_refuel_ui_add_fuel_type))
    }

    @Test
    fun anotherFuelTypeBecomesTheDefaultAndADeletedOneLeavesTheList() {
        val app = openTheRefuelLog()
        app.openFuelTypes()
        app.addFuel("AI-95", "54")
        app.addFuel("DT", "61")
        /** The fuels' names in the order the list shows them. */
        fun listed() = app.nodes().mapNotNull { node -> listOf("AI-95", "DT").firstOrNull { listOf(node).showing(it).isNotEmpty() } }
        app.await("both listed") { listed() == listOf("AI-95", "DT") }

        app.tap(text(R.string.feature_refuel_ui_set_default), 1) // DT's card
        app.await("DT the default, listed first") { listed() == listOf("DT", "AI-95") && app.shows(text(R.string.feature_refuel_ui_default)) }
        assertEquals(1, app.nodes().showing(text(R.string.feature_refuel_ui_set_default)).size)

        app.tap(text(R.string.feature_refuel_ui_delete), 0) // DT's card
        // Only marked removed: it leaves the list, and the default with it.
        app.await("DT gone") { !app.shows("DT") && app.shows("AI-95") && !app.shows(text(R.string.feature_refuel_ui_default)) }
    }

    @Test
    fun aRefuelIsLoggedEditedAndDeletedAndTheStatisticsFollow() {
        val app = openTheRefuelLog()
        app.openFuelTypes()
        app.addFuel("AI-95", "50")
        app.tap(text(R.string.feature_refuel_ui_back))

        app.tap(text(R.string.feature_refuel_ui_add_refuel))
        app.awaitShown("AI-95") // the stored fuel type is offered and chosen
        app.type(text(R.string.feature_refuel_ui_litres_label), "40")
        app.type(text(R.string.feature_refuel_ui_cost_label), "2000,5")
        app.type(text(R.string.feature_refuel_ui_notes), "full")
        app.tap(text(R.string.feature_refuel_ui_save))
        app.await("the refuel and its statistics") {
            app.shows("full") && app.shows(text(R.string.feature_refuel_ui_stats_litres, 40))
        }
        assertEquals(true, app.shows(text(R.string.feature_refuel_ui_stats_cost, 2000.5f)))
        assertEquals(true, app.shows(text(R.string.feature_refuel_ui_stats_average_price, 2000.5f / 40)))

        app.tap(text(R.string.feature_refuel_ui_edit))
        app.awaitShown(text(R.string.feature_refuel_ui_edit_refuel))
        app.awaitShown("40") // read back from the database
        app.type("40", "30")
        app.tap(text(R.string.feature_refuel_ui_save))
        app.await("the edited statistics") {
            app.shows(text(R.string.feature_refuel_ui_stats_litres, 30)) &&
                app.shows(text(R.string.feature_refuel_ui_stats_average_price, 2000.5f / 30))
        }
        assertEquals(true, app.shows(text(R.string.feature_refuel_ui_stats_count, 1)))

        app.tap(text(R.string.feature_refuel_ui_delete))
        app.await("the log empty") {
            app.shows(text(R.string.feature_refuel_ui_empty)) && app.shows(text(R.string.feature_refuel_ui_stats_count, 0))
        }
    }
}
