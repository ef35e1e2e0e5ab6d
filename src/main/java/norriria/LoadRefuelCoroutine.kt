/*
 * Fills the edit form from a stored refuel: it flags loading, reads the entity, and copies its
 * fields into state as text; an unknown id just clears loading.
 */
package norriria

import kotlinx.coroutines.flow.update
import java.util.Locale

internal suspend fun NorriRiaViewModel.loadRefuel(refuelId: Int) {
    stateFlow.update { it.copy(isLoading = true) }
    val entity = refuelRepository.get().getRefuelById(refuelId)
    if (entity == null) {
        stateFlow.update { it.copy(isLoading = false) }
        return
    }
    stateFlow.update {
        it.copy(
            isLoading = false,
            litresText = entity.litres.toString(),
            costText = entity.refuelCost?.let { cost -> String.format(Locale.US, "%.2f", cost) }.orEmpty(),
            selectedFuelTypeId = entity.fuelType?.id,
            date = entity.date,
            mileageText = entity.mileage?.toString().orEmpty(),
            notesText = entity.notes.orEmpty(),
            isFormValid = entity.litres > 0,
        )
    }
}
