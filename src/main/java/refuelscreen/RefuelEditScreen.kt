package refuelscreen

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import norriria.NorriRiaState
import norriria.RefuelButtonContent
import ru.cyleno.vaglauncher.R

/**
 * The refuel editor (NorriRiaFragment): litres, cost, the fuel type among the stored ones, the
 * day, the mileage and a note. Save stays disabled until the litres are a positive number and
 * shows the spinner while the write runs, so a second tap cannot log the refuel twice.
 */
@Composable
fun refuelEditScreen(
    state: NorriRiaState,
    onLitresChanged: (String) -> Unit,
    onCostChanged: (String) -> Unit,
    onFuelTypeSelected: (Int) -> Unit,
    onDateChanged: (Date) -> Unit,
    onMileageChanged: (String) -> Unit,
    onNotesChanged: (String) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Column(modifier.fillMaxSize().padding(contentPadding)) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onBack, content = RefuelButtonContent.BACK_BUTTON)
            Text(
                stringResource(if (state.isEditMode) R.string.feature_refuel_ui_edit_refuel else R.string.feature_refuel_ui_add_refuel),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // A loading entry shows only the spinner: a form typed into now would be overwritten.
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = state.litresText,
                onValueChange = onLitresChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_litres_label)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.costText,
                onValueChange = onCostChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_cost_label)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            if (state.availableFuelTypes.isNotEmpty()) {
                Text(stringResource(R.string.feature_refuel_ui_fuel_type), style = MaterialTheme.typography.labelLarge)
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    state.availableFuelTypes.forEach { fuel ->
                        FilterChip(
                            selected = fuel.id == state.selectedFuelTypeId,
                            onClick = { onFuelTypeSelected(fuel.id) },
                            label = { Text(fuel.name) },
                        )
                    }
                }
            }
            DateField(state.date, onDateChanged)
            OutlinedTextField(
                value = state.mileageText,
                onValueChange = onMileageChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_mileage_label)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.notesText,
                onValueChange = onNotesChanged,
                label = { Text(stringResource(R.string.feature_refuel_ui_notes)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = onSave,
                enabled = state.isFormValid && !state.isSaving,
                modifier = Modifier.fillMaxWidth(),
            ) {
                RefuelButtonContent.SAVE_BUTTON(this)
                if (state.isSaving) RefuelButtonContent.CYLENO_BUTTON(this)
            }
        }
    }
}

/**
 * The refuel's day; the system date picker changes it. The time of day already held is kept, so
 * refuels logged on one day keep their order.
 */
@Composable
private fun DateField(date: Date, onDateChanged: (Date) -> Unit) {
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.feature_refuel_ui_date), Modifier.padding(end = 8.dp))
        TextButton(onClick = {
            val calendar = Calendar.getInstance().apply { time = date }
            DatePickerDialog(
                context,
                { _, year, month, day ->
                    onDateChanged(calendar.apply { set(year, month, day) }.time)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).show()
        }) {
            Text(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date))
        }
    }
}
