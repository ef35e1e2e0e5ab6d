package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ixderia.IxdeRiaTypeState
import java.util.Currency
import ru.cyleno.vaglauncher.R

/**
 * The fuel-type editor (IxdeRiaFragment), written from ComposeHelpers.ixdeRiaContent: a back bar,
 * the add/edit title, then either a spinner while the fuel loads or the name, price per litre
 * (suffixed with the local currency per litre) and gas station fields and the save button, which
 * a spinner replaces while saving so it cannot be tapped twice.
 */
@Composable
fun IxdeRiaScreen(
    state: IxdeRiaTypeState,
    onNameChanged: (String) -> Unit,
    onPriceChanged: (String) -> Unit,
    onGasStationChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        TextButton(onClick = onBackClick, modifier = Modifier.padding(8.dp)) {
            Text(stringResource(R.string.feature_refuel_ui_back))
        }
        Text(
            stringResource(if (state.isEditMode) R.string.feature_refuel_ui_edit_fuel_type else R.string.feature_refuel_ui_add_fuel_type),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge,
        )
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = state.nameText,
                onValueChange = onNameChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_fuel_name)) },
                keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            val configuration = LocalConfiguration.current
            // A locale whose country has no currency shows the price without a symbol.
            val currency = remember(configuration) {
                runCatching { Currency.getInstance(configuration.locales.get(0)).symbol }.getOrDefault("")
            }
            val litresUnit = stringResource(R.string.core_canbus_litres_unit)
            OutlinedTextField(
                value = state.priceText,
                onValueChange = onPriceChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_price_per_litre)) },
                suffix = { Text("$currency/$litresUnit") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.gasStationText,
                onValueChange = onGasStationChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_gas_station)) },
                keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, imeAction = ImeAction.Done),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.Center) {
                if (state.isSaving) {
                    CircularProgressIndicator(Modifier.size(32.dp))
                } else {
                    Button(onClick = onSaveClick, enabled = state.isFormValid, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.feature_refuel_ui_save))
                    }
                }
            }
        }
    }
}
