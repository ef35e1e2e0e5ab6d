package norriria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/*
 * The refuel editor's input handlers (NorriRiaFragment binds them to refuelEditScreen). The form
 * is valid when the litres parse to a positive whole number, the rule loadRefuel applies too.
 */

private fun NorriRiaState.withLitres(text: String) =
    copy(litresText = text, isFormValid = (text.toIntOrNull() ?: 0) > 0)

fun NorriRiaViewModel.onLitresChanged(text: String) {
    stateFlow.update { it.withLitres(text) }
}

fun NorriRiaViewModel.onCostChanged(text: String) {
    stateFlow.update { it.copy(costText = text.replace(',', '.')) }
}

fun NorriRiaViewModel.onFuelTypeSelected(fuelTypeId: Int) {
    stateFlow.update { it.copy(selectedFuelTypeId = fuelTypeId) }
}

fun NorriRiaViewModel.onDateChanged(date: Date) {
    stateFlow.update { it.copy(date = date) }
}

fun NorriRiaViewModel.onMileageChanged(text: String) {
    stateFlow.update { it.copy(mileageText = text) }
}

fun NorriRiaViewModel.onNotesChanged(text: String) {
    stateFlow.update { it.copy(notesText = text) }
}

/** Saves a valid form once; taps while a save runs are ignored. */
fun NorriRiaViewModel.onSaveClick() {
    val current = stateFlow.value
    val litres = current.litresText.toIntOrNull()
    if (current.isSaving || litres == null || litres <= 0) return
    stateFlow.update { it.copy(isSaving = true) }
    viewModelScope.launch {
        try {
            saveRefuel(current, litres)
        } finally {
            stateFlow.update { it.copy(isSaving = false) }
        }
    }
}

fun NorriRiaViewModel.onBackClick() {
    eventChannel.tryEmit(ScaffoldDefaults)
}
