/*
 * Holds the fuel-type screen state as a StateFlow and one-off error events as a SharedFlow. On
 * creation it collects the repository's fuel stream on the IO dispatcher in viewModelScope, and
 * FuelTypesStateUpdater folds each emission into the state. A failure reaches PayStateLambda case
 * 0, which writes the message into the state, clears loading and emits ShowError. After catch the
 * upstream has ended, so fuel changes after an error are no longer observed.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.concurrency.AppDispatchers
import app.flow4.FuelRepository
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FuelTypeViewModel @Inject constructor(
    val fuelTypeRepo: Provider<FuelRepository>,
    val router: Provider<Router>,
    dispatchers: AppDispatchers
) : ViewModel() {

    val _uiState = MutableStateFlow(FuelTypesState())
    /**
     * Replay is 0, so an error emitted while nothing collects is lost. The one-slot buffer lets
     * tryEmit succeed without suspending while a collector is busy.
     */
    val _event = MutableSharedFlow<ShowError>(extraBufferCapacity = 1)

    val uiState: StateFlow<FuelTypesState> = _uiState.asStateFlow()
    val event: SharedFlow<ShowError> = _event.asSharedFlow()

    init {
        fuelTypeRepo.get().observeFuels()
            .flowOn(dispatchers.io)
            .onEach(FuelTypesStateUpdater(this)::update)
            .catch<Any?>(PayStateLambda(this, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .launchIn(viewModelScope)
    }
}
