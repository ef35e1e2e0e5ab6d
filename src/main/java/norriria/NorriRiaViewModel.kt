/*
 * Owns the state of the refuel form for both creating and editing. Construction reads the refuel
 * id argument, seeds a blank state, subscribes to the fuel type list, and in edit mode launches
 * loadRefuel; the loadRefuel and saveRefuel extensions write stateFlow and eventChannel directly,
 * while the fragment sees only the read-only uiState and events views.
 */
package norriria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.concurrency.AppDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class NorriRiaViewModel @Inject constructor(
    val refuelRepository: dagger.Lazy<RefuelRepository>,
    val fuelTypeRepository: dagger.Lazy<FuelRepository>,
    router: dagger.Lazy<com.github.terrakok.cicerone.Router>,
    savedStateHandle: SavedStateHandle,
    dispatchers: AppDispatchers,
) : ViewModel() {

    val stateFlow: MutableStateFlow<NorriRiaState>

    val eventChannel: MutableSharedFlow<NorriRiaEvent>

    val uiState: StateFlow<NorriRiaState>

    val events: SharedFlow<NorriRiaEvent>

    init {
        // A missing or negative id means a new refuel is being created
        val refuelId = savedStateHandle.get<Int>("arg_refuel_id")?.takeIf { it >= 0 }
        stateFlow = MutableStateFlow(
            NorriRiaState(
                isLoading = false,
                refuelId = refuelId,
                litresText = "",
                costText = "",
                selectedFuelTypeId = null,
                availableFuelTypes = emptyList(),
                date = Date(),
                mileageText = "",
                notesText = "",
                isSaving = false,
                isFormValid = false,
                isEditMode = refuelId != null,
            ),
        )
        // One slot of extra buffer lets tryEmit succeed without suspending while a collector is
        // still busy.
        eventChannel = MutableSharedFlow(extraBufferCapacity = 1)
        uiState = stateFlow.asStateFlow()
        events = eventChannel.asSharedFlow()

        fuelTypeRepository.get().observeFuels()
            .onEach {
                // A selection already made is kept; otherwise the first fuel type is chosen, and
                // an empty list leaves it null. loadRefuel also writes this field, so whichever
                // update lands last wins.
                stateFlow.update { state ->
                    state.copy(
                        availableFuelTypes = it,
                        selectedFuelTypeId = state.selectedFuelTypeId ?: it.firstOrNull()?.id,
                    )
                }
            }
            .launchIn(viewModelScope)

        // Only edit mode loads; a new refuel keeps the blank fields.
        if (refuelId != null) {
            viewModelScope.launch {
                loadRefuel(refuelId)
            }
        }
    }
}
