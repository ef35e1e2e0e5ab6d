package app.refuel

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.testing.LauncherFromStart
import app.testing.click
import app.testing.semanticsOf
import app.testing.showing
import java.text.NumberFormat
import org.junit.Assert.assertEquals
import org.junit.Rule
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
    @get:Rule val app = LauncherFromStart()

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
    private fun openTheRefuelLog() {
        app.start()
        app.openSettings()
        app.activity.appLauncher.router.navigateTo(ScreenSpec(3))
        awaitShown(text(R.string.feature_refuel_ui_empty))
    }

    /** The shown screen's semantics (none while a screen without Compose, or not yet composed, is shown). */
    private fun nodes(): List<SemanticsNode> =
        (app.shown()?.view as? ComposeView)?.takeIf { it.childCount > 0 }?.let(::semanticsOf).orEmpty()

    private fun shows(label: String) = nodes().showing(label).isNotEmpty()

    private fun awaitShown(label: String) = app.await("\"$label\" shown") { shows(label) }

    private fun tap(label: String, index: Int = 0) {
        app.await("\"$label\" #$index to tap") { nodes().showing(label).size > index }
        nodes().click(label, index)
    }

    /** Replaces the value of the text field labelled or filled with [field]. */
    private fun type(field: String, value: String) {
        app.await("the field \"$field\"") { nodes().showing(field).any { SemanticsActions.SetText in it.config } }
        nodes().showing(field).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The fuel types list's add button, the editor's form and save, back to the list showing it. */
    private fun addFuel(name: String, price: String) {
        tap(text(R.string.feature_refuel_ui_add_fuel_type))
        type(text(R.string.feature_refuel_ui_fuel_name), name)
        type(text(R.string.feature_refuel_ui_price_per_litre), price)
        tap(text(R.string.feature_refuel_ui_save))
        app.await("$name listed") { !shows(text(R.string.feature_refuel_ui_fuel_name)) && shows(name) }
    }

    private fun openFuelTypes() {
        tap(text(R.string.feature_refuel_ui_fuel_types))
        awaitShown(text(R.string.feature_refuel_ui_empty_fuel_types))
    }

    @Test
    fun aFuelTypeIsAddedItsPriceChangedAndTheHistoryShowsBothPrices() {
        openTheRefuelLog()
        openFuelTypes()
        addFuel("AI-95", "54,50")
        awaitShown(price(54.5f))

        tap(text(R.string.feature_refuel_ui_edit))
        awaitShown("54.50") // read back from the database
        type("54.50", "56")
        tap(text(R.string.feature_refuel_ui_save))
        awaitShown(price(56f))

        tap(text(R.string.feature_refuel_ui_history))
        app.await("both prices in the history") { shows(price(56f)) && shows(price(54.5f)) }
        tap(text(R.string.feature_refuel_ui_back))
        awaitShown(text(R.string.feature_refuel_ui_add_fuel_type))
    }

    @Test
    fun anotherFuelTypeBecomesTheDefaultAndADeletedOneLeavesTheList() {
        openTheRefuelLog()
        openFuelTypes()
        addFuel("AI-95", "54")
        addFuel("DT", "61")
        /** The fuels' names in the order the list shows them. */
        fun listed() = nodes().mapNotNull { node -> listOf("AI-95", "DT").firstOrNull { listOf(node).showing(it).isNotEmpty() } }
        app.await("both listed") { listed() == listOf("AI-95", "DT") }

        tap(text(R.string.feature_refuel_ui_set_default), 1) // DT's card
        app.await("DT the default, listed first") { listed() == listOf("DT", "AI-95") && shows(text(R.string.feature_refuel_ui_default)) }
        assertEquals(1, nodes().showing(text(R.string.feature_refuel_ui_set_default)).size)

        tap(text(R.string.feature_refuel_ui_delete), 0) // DT's card
        // Only marked removed: it leaves the list, and the default with it.
        app.await("DT gone") { !shows("DT") && shows("AI-95") && !shows(text(R.string.feature_refuel_ui_default)) }
    }

    @Test
    fun aRefuelIsLoggedEditedAndDeletedAndTheStatisticsFollow() {
        openTheRefuelLog()
        openFuelTypes()
        addFuel("AI-95", "50")
        tap(text(R.string.feature_refuel_ui_back))

        tap(text(R.string.feature_refuel_ui_add_refuel))
        awaitShown("AI-95") // the stored fuel type is offered and chosen
        type(text(R.string.feature_refuel_ui_litres_label), "40")
        type(text(R.string.feature_refuel_ui_cost_label), "2000,5")
        type(text(R.string.feature_refuel_ui_notes), "full")
        tap(text(R.string.feature_refuel_ui_save))
        app.await("the refuel and its statistics") {
            shows("full") && shows(text(R.string.feature_refuel_ui_stats_litres, 40))
        }
        assertEquals(true, shows(text(R.string.feature_refuel_ui_stats_cost, 2000.5f)))
        assertEquals(true, shows(text(R.string.feature_refuel_ui_stats_average_price, 2000.5f / 40)))

        tap(text(R.string.feature_refuel_ui_edit))
        awaitShown(text(R.string.feature_refuel_ui_edit_refuel))
        awaitShown("40") // read back from the database
        type("40", "30")
        tap(text(R.string.feature_refuel_ui_save))
        app.await("the edited statistics") {
            shows(text(R.string.feature_refuel_ui_stats_litres, 30)) &&
                shows(text(R.string.feature_refuel_ui_stats_average_price, 2000.5f / 30))
        }
        assertEquals(true, shows(text(R.string.feature_refuel_ui_stats_count, 1)))

        tap(text(R.string.feature_refuel_ui_delete))
        app.await("the log empty") {
            shows(text(R.string.feature_refuel_ui_empty)) && shows(text(R.string.feature_refuel_ui_stats_count, 0))
        }
    }
}
