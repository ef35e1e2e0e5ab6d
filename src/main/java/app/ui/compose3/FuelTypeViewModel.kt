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
     * One extra buffer slot lets tryEmit succeed without suspending. Further events are dropped
     * while that slot is full.
     */
    val _event = MutableSharedFlow<ShowError>(extraBufferCapacity = 1)

    val uiState: StateFlow<FuelTypesState> = _uiState.asStateFlow()
    val event: SharedFlow<ShowError> = _event.asSharedFlow()

    init {
        // flowOn moves only the repository upstream to io. The updater and catch run on
        // viewModelScope's dispatcher. Since catch sits after onEach, it also handles updater
        // failures. After an error the fuels are not observed again.
        fuelTypeRepo.get().observeFuels()
            .flowOn(dispatchers.io)
            .onEach(FuelTypesStateUpdater(this)::update)
            .catch { error -> showLoadError(error) }
            .launchIn(viewModelScope)
    }

    /**
     * The catch handler (PayStateLambda case 0): the latest items stay, loading stops and the
     * error is shown once. A message-less exception is shown by its class's simple name.
     */
    private fun showLoadError(error: Throwable) {
        val message = error.message ?: error.javaClass.simpleName
        // Retries until no concurrent update slipped in between the read and the write.
        while (true) {
            val current = _uiState.value
            if (_uiState.compareAndSet(current, FuelTypesState(isLoading = false, items = current.items, error = message))) {
                break
            }
        }
        // tryEmit never suspends. If the single buffer slot is still taken by a slow collector,
        // this event is dropped.
        _event.tryEmit(ShowError(message))
    }
}
