package app.ui.compose3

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
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fuel.FuelTypeModel
import java.text.NumberFormat
import ru.cyleno.vaglauncher.R

/**
 * The fuel types list (FuelTypesFragment), written from the shrunk bodies in this folder
 * (DeferredScreenContent, RefuelComposableLambda, ModifierContent, StateCallback): a back bar,
 * the spinner until the first read, a placeholder when no fuel is stored, else one card per
 * fuel (FuelTypesListContent's fuel rows), and the add button carrying the Add icon. The icons
 * take the dark frame's colours (the shrunk bodies' grey and dark red are for a light one), delete
 * the error colour.
 */
@Composable
fun FuelTypesScreen(
    state: FuelTypesState,
    onAddClick: () -> Unit,
    onEditClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
    onPriceHistoryClick: (Int, String) -> Unit,
    onSetDefaultClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
    padding: PaddingValues,
) {
    Box(modifier.fillMaxSize().padding(padding)) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBackClick) { Text(stringResource(R.string.feature_refuel_ui_back)) }
                Text(stringResource(R.string.feature_refuel_ui_fuel_types), style = MaterialTheme.typography.titleLarge)
            }
            when {
                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                state.items.isEmpty() -> EmptyFuelTypesPlaceholder(Modifier.fillMaxSize())
                else -> LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val rows = FuelTypesListContent(state.items, onEditClick, onDeleteClick, onPriceHistoryClick, onSetDefaultClick)
                    itemsIndexed(state.items, key = { _, fuel -> fuel.id }) { index, _ -> rows(this, index) }
                }
            }
        }
        FloatingActionButton(onClick = onAddClick, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            Icon(Icons.Filled.Add, stringResource(R.string.feature_refuel_ui_add_fuel_type))
        }
    }
}

@Composable
fun EmptyFuelTypesPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.feature_refuel_ui_empty_fuel_types))
    }
}

/**
 * One fuel: its name, price per litre in the local currency and gas station. The default fuel
 * (the one a logged refuel takes first) says so; any other offers to become it.
 */
@Composable
fun FuelAmountCard(
    fuelType: FuelTypeModel,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPriceHistoryClick: () -> Unit,
    onSetDefaultClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val currency = remember { NumberFormat.getCurrencyInstance() }
    val litresUnit = stringResource(R.string.core_canbus_litres_unit)
    Card(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(fuelType.name, style = MaterialTheme.typography.titleMedium)
                Text("${currency.format(fuelType.currentPrice)}/$litresUnit")
                fuelType.gasStation?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                if (fuelType.isDefault) {
                    Text(stringResource(R.string.feature_refuel_ui_default), color = MaterialTheme.colorScheme.primary)
                } else {
                    TextButton(onClick = onSetDefaultClick) { Text(stringResource(R.string.feature_refuel_ui_set_default)) }
                }
            }
            IconButton(onClick = onEditClick) {
                Icon(Icons.Filled.Edit, stringResource(R.string.feature_refuel_ui_edit))
            }
            IconButton(onClick = onPriceHistoryClick) {
                Icon(Icons.AutoMirrored.Filled.ShowChart, stringResource(R.string.feature_refuel_ui_history))
            }
            IconButton(onClick = onDeleteClick) {
                Icon(Icons.Filled.Delete, stringResource(R.string.feature_refuel_ui_delete), tint = MaterialTheme.colorScheme.error)
            }
        }
    }
}
