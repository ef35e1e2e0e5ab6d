/*
 * Immutable snapshot of the refuel form; numeric inputs stay raw text until saving parses them,
 * and a null refuelId means a new refuel.
 */
package norriria

import fuel.FuelTypeModel
import java.util.Date

data class NorriRiaState(
    val isLoading: Boolean,
    val refuelId: Int?,
    val litresText: String,
    val costText: String,
    val selectedFuelTypeId: Int?,
    val availableFuelTypes: List<FuelTypeModel>,
    val date: Date,
    val mileageText: String,
    val notesText: String,
    val isSaving: Boolean,
    val isFormValid: Boolean,
    val isEditMode: Boolean,
)
