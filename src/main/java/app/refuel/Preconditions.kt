package app.refuel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.refuel.list.ListItemContent
import app.refuel.list.RefuelListState
import fuel.RefuelRecord
import java.text.DateFormat
import java.util.Date
import ru.cyleno.vaglauncher.R

/**
 * The refuel log's composables (RefuelListScreen shows them), written from the shrunk lambda
 * bodies in app/refuel/list: the list rows are the first commit's ListItemContent kind 0, which
 * hands the record id to the edit (tap) and delete (long press) callbacks, the add button carries the Add icon, edit is tinted with the
 * onBackground colour and delete with the error colour (the lowered bodies read ColorScheme's fields o and w).
 */
object Preconditions {

    @Composable
    fun RefuelListContent(
        state: RefuelListState,
        onAddClick: () -> Unit,
        onEditClick: (Int) -> Unit,
        onDeleteClick: (Int) -> Unit,
        onFuelTypesClick: () -> Unit,
        onBackClick: () -> Unit,
        modifier: Modifier = Modifier,
        padding: PaddingValues = PaddingValues(),
    ) {
        Box(modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    TextButton(onClick = onBackClick) { Text(stringResource(R.string.feature_refuel_ui_back)) }
                    Text(stringResource(R.string.feature_refuel_ui_title), style = MaterialTheme.typography.titleLarge)
                    TextButton(onClick = onFuelTypesClick) { Text(stringResource(R.string.feature_refuel_ui_fuel_types)) }
                }
                state.stats?.let { RefuelStatsBlock(it) }
                when {
                    state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    state.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(stringResource(R.string.feature_refuel_ui_empty))
                    }
                    else -> LazyColumn(Modifier.fillMaxSize()) {
                        // Each row is the first commit's ListItemContent kind 0 (RefuelListItem over
                        // IntegerCallbackInvoker: a tap edits, a long press deletes).
                        val row = ListItemContent(state.items, onEditClick, onDeleteClick, 0)
                        itemsIndexed(state.items, key = { _, record -> record.id }) { index, _ ->
                            row(this, index)
                        }
                    }
                }
            }
            FloatingActionButton(
                onClick = onAddClick,
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            ) {
                Icon(Icons.Filled.Add, stringResource(R.string.feature_refuel_ui_add_refuel))
            }
        }
    }

    /** Statistics over the whole log; the average price is left out while no refuel has a cost. */
    @Composable
    private fun RefuelStatsBlock(stats: RefuelStats) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(stringResource(R.string.feature_refuel_ui_stats_count, stats.refuelCount))
            Text(stringResource(R.string.feature_refuel_ui_stats_litres, stats.totalLitres))
            Text(stringResource(R.string.feature_refuel_ui_stats_cost, stats.totalCost))
            stats.averagePricePerLitre?.let {
                Text(stringResource(R.string.feature_refuel_ui_stats_average_price, it))
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RefuelListItem(
        record: RefuelRecord,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        modifier: Modifier?,
    ) {
        Row(
            (modifier ?: Modifier).fillMaxWidth()
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(DateFormat.getDateInstance(DateFormat.MEDIUM).format(record.date))
                Text(
                    listOfNotNull(
                        stringResource(R.string.feature_refuel_ui_litres, record.litres),
                        record.fuelType?.name,
                        record.refuelCost?.let { stringResource(R.string.feature_refuel_ui_cost, it) },
                        record.mileage?.let { stringResource(R.string.feature_refuel_ui_mileage, it) },
                    ).joinToString(" · "),
                )
                record.notes?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.Edit, stringResource(R.string.feature_refuel_ui_edit), tint = MaterialTheme.colorScheme.onBackground)
            }
            IconButton(onClick = onLongClick) {
                Icon(Icons.Filled.Delete, stringResource(R.string.feature_refuel_ui_delete), tint = MaterialTheme.colorScheme.error)
            }
        }
    }

    /**
     * The log with one sample refuel and no-op callbacks (app/refuel/list/RefuelComposableLambda, FORM,
     * the default kind): the record's litres, fuel left, mileage, range and note are the preview's.
     */
    @Preview
    @Composable
    fun RefuelListPreview() {
        val record = RefuelRecord(1, 99, 100, 100000, 500, Date(), null, null, "Comment for refuel", false, null, null)
        RefuelListContent(RefuelListState(isLoading = false, items = listOf(record)), {}, {}, {}, {}, {}, Modifier, PaddingValues(0.dp))
    }
}
