/*
 * Holds the refuel list state and a one-off event stream for the screen. On creation it combines
 * the repository's records and stats flows. Once both flows have emitted, a new pair is produced
 * whenever either one changes. Each pair goes to the state updater, and the collection runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package app.refuel.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.concurrency.AppDispatchers
import app.flow4.RefuelRepository
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class RefuelListViewModel @Inject constructor(
    val repository: Provider<RefuelRepository>,
    val router: Provider<Router>,
    dispatchers: AppDispatchers,
) : ViewModel() {

    val state = MutableStateFlow(
        RefuelListState()
    )

    val events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )

    val stateFlow = state.asStateFlow()
    val eventsFlow = events.asSharedFlow()

    init {

        val dataFlow = repository.get()
            .observeRefuels()
            .combine(
                repository.get()
                    .observeStats()
            ) { items, stats ->

                Pair(
                    items,
                    stats
                )
            }


        // Until the first pair arrives, state keeps the default isLoading true and an empty record
        // list.
        dataFlow.onEach(
            RefuelListStateUpdater(
                this
            )::invoke
        ).launchIn(
            viewModelScope
        )
    }
}
