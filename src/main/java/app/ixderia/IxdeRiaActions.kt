package app.ixderia

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/*
 * The fuel-type editor's input handlers (IxdeRiaFragment binds them to IxdeRiaScreen). Every text
 * change re-checks the form with IxdeRiaViewModel.isInputValid, which gates the save button.
 */

fun IxdeRiaViewModel.onNameChanged(text: String) {
    stateHolder.update {
        it.copy(nameText = text, isFormValid = IxdeRiaViewModel.isInputValid(text, it.priceText))
    }
}

fun IxdeRiaViewModel.onPriceChanged(text: String) {
    // A decimal comma is typed on many head-unit keyboards; the price is parsed with a point.
    val priceText = text.replace(',', '.')
    stateHolder.update {
        it.copy(priceText = priceText, isFormValid = IxdeRiaViewModel.isInputValid(it.nameText, priceText))
    }
}

fun IxdeRiaViewModel.onGasStationChanged(text: String) {
    stateHolder.update { it.copy(gasStationText = text) }
}

fun IxdeRiaViewModel.onDefaultChanged(isDefault: Boolean) {
    stateHolder.update { it.copy(isDefault = isDefault) }
}

/**
 * Saves only a valid form and only once at a time: a second tap while saving is ignored.
 */
fun IxdeRiaViewModel.onSaveClick() {
    val current = state.value
    val amount = current.priceText.toFloatOrNull()
    if (current.isSaving || !IxdeRiaViewModel.isInputValid(current.nameText, current.priceText) || amount == null) {
        return
    }
    stateHolder.update { it.copy(isSaving = true) }
    viewModelScope.launch {
        try {
            FuelSaver(this@onSaveClick, current, amount).save()
        } finally {
            stateHolder.update { it.copy(isSaving = false) }
        }
    }
}

fun IxdeRiaViewModel.onBackClick() {
    eventChannel.tryEmit(IxdeRiaEvent.Close)
}
