/*
 * Holds the fuel form state and a stream of one-shot events for the screen. The fuel id comes from
 * the saved arguments, and when it is present a FuelLoader fills the form in the background.
 * FuelLoader writes into stateHolder and eventChannel directly, while the screen reads them
 * through read-only views.
 */
package app.ixderia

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.Router as AppRouter
import app.flow4.FuelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IxdeRiaViewModel @Inject constructor(
    val repo: dagger.Lazy<FuelRepository>,
    router: dagger.Lazy<AppRouter>,
    savedStateHandle: SavedStateHandle,
    dispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * A missing or negative argument becomes null, so -1 or no value means a new entry, while 0
     * and above mean edit mode.
     */
    private val fuelId = savedStateHandle
        .get<Int>(key = "arg_fuel_id")
        .let {
            it ?: -1
        }
        .takeIf {
            it >= 0
        }

    val stateHolder = MutableStateFlow(
        value = IxdeRiaTypeState(
            id = fuelId,
            nameText = "",
            priceText = "",
            gasStationText = "",
            isDefault = false,
            isLoading = false,
            isSaving = false,
            isFormValid = false,
            isEditMode = fuelId != null,
        ),
    )
    /**
     * replay = 1 keeps the latest event for a collector that starts later, and the extra buffer
     * lets tryEmit succeed without suspending while there is room.
     */
    val eventChannel = MutableSharedFlow<IxdeRiaEvent>(
        replay = 1,
        extraBufferCapacity = 5,
    )

    @JvmField
    val state: StateFlow<IxdeRiaTypeState> = stateHolder.asStateFlow()

    @JvmField
    val events: SharedFlow<IxdeRiaEvent> = eventChannel.asSharedFlow()

    init {
        if (fuelId != null) {
            stateHolder.update {
                it.copy(isLoading = true)
            }

            viewModelScope.launch {
                FuelLoader(
                    viewModel = this@IxdeRiaViewModel,
                    fuelId = fuelId,
                ).load()
            }
        }
    }

    companion object {

        /**
         * Example: ("Diesel", "1.5") is valid; a blank name, "0" or "1,5" is not, since
         * toFloatOrNull rejects the comma.
         */
        @JvmStatic
        fun isInputValid(
            nameText: String,
            priceInput: String,
        ): Boolean =
            !nameText.isBlank() && priceInput
                .toFloatOrNull()
                .let {
                    it != null && it > 0.0f
                }
    }
}
