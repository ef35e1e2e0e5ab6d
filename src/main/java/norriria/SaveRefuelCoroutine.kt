/*
 * Turns the form state into a RefuelEntity, writes it through Room's coroutine executor, then
 * emits ActiveState so the fragment exits.
 */
package norriria

import androidx.room.CoroutinesRoom
import app.database2.RefuelWriteCallable
import app.data.RefuelEntity

internal suspend fun NorriRiaViewModel.saveRefuel(state: NorriRiaState, litres: Int) {
    val convertedFuelId = state.selectedFuelTypeId
    val selectedFuel = convertedFuelId?.let { fuelTypeRepository.get().getFuelById(it) }
    // A new refuel gets id 0, which selects the callable built with 0; an existing id selects 1.
    val id = state.refuelId ?: 0
    val repository = refuelRepository.get()
    val entity = RefuelEntity(
        id,
        litres,
        null,
        state.mileageText.toIntOrNull(),
        null,
        state.date,
        selectedFuel?.id,
        state.costText.toFloatOrNull(),
        state.refuelId == null,
        null,
        null,
        state.notesText.takeUnless { it.isBlank() },
    )
    val refuelDao = repository.refuelDao
    if (id == 0) {
        CoroutinesRoom.execute(refuelDao.database, false, RefuelWriteCallable(refuelDao, entity, 0))
    } else {
        CoroutinesRoom.execute(refuelDao.database, false, RefuelWriteCallable(refuelDao, entity, 1))
    }
    eventChannel.tryEmit(ActiveState)
}
