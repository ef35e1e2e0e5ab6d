/*
 * Loads one fuel type's price history, chosen by navigation arguments, and exposes it as a
 * StateFlow. Back navigation is sent separately as a one-shot effect. The repository flow is
 * collected in viewModelScope, so each emission replaces the whole item list until the ViewModel
 * is cleared.
 */
package app.checkout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.concurrency.AppDispatchers
import dagger.Lazy
import app.flow4.FuelDaoHolder
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class FuelPriceHistoryViewModel @Inject constructor(
    repository: Lazy<FuelDaoHolder>,
    router: Lazy<Router>,
    savedStateHandle: SavedStateHandle,
    dispatchers: AppDispatchers
) : ViewModel() {

    /**
     * A missing id becomes -1, which init treats as no fuel selected. Loading then stops at once
     * and the screen shows its empty message.
     */
    private val fuelId: Int = savedStateHandle["arg_fuel_id"] ?: -1

    private val fuelTypeNameArg: String = savedStateHandle["arg_fuel_name"] ?: ""

    private val state = MutableStateFlow(FuelPriceHistoryState(fuelTypeName = fuelTypeNameArg))
    /**
     * With a collector attached, one event can wait in the buffer, so tryEmit succeeds without
     * suspending. With no collector, the event is not kept.
     */
    private val events = MutableSharedFlow<FuelPriceHistoryEffect>(extraBufferCapacity = 1)

    val uiState: StateFlow<FuelPriceHistoryState> = state.asStateFlow()
    val eventsFlow: SharedFlow<FuelPriceHistoryEffect> = events.asSharedFlow()

    init {
        if (fuelId >= 0) {
            repository.get().getPriceHistory(fuelId)
                .onEach { items ->
                    state.update { it.copy(isLoading = false, items = items) }
                }
                .launchIn(viewModelScope)
        } else {
            state.update { it.copy(isLoading = false) }
        }
    }

    fun onBackClick() {
        events.tryEmit(FuelPriceHistoryEffect.NavigateBack)
    }
}
