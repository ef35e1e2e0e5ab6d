package app.flow3

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The editor's store tied to the screen's lifecycle: the first load when made, back closing an
 * open sheet (only while one is open, so back otherwise leaves the screen), and the store
 * disposed with the screen.
 */
class CustomPageComponent(
    componentContext: ComponentContext,
    val store: Store<CustomPageEvent, CustomPageState, CustomPageLabel>,
) : ComponentContext by componentContext {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    val editingLocked: StateFlow<Boolean> =
        store.stateFlow.map { it.editingLocked }.stateIn(scope, SharingStarted.Eagerly, store.state.editingLocked)

    private val closeSheet = BackCallback(isEnabled = false) { onIntent(InActiveSession) }

    init {
        backHandler.register(closeSheet)
        store.stateFlow.onEach { closeSheet.isEnabled = it.pending != null }.launchIn(scope)
        lifecycle.doOnDestroy {
            scope.cancel()
            store.dispose()
        }
        onIntent(Reload)
    }

    fun onIntent(event: CustomPageEvent) = store.accept(event)
}
