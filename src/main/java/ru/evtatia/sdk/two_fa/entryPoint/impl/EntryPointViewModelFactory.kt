/*
 * Builds the entry-point store for an EntryPointActivity and chooses its starting state from the
 * saved-state handle. If a ProcessFailure was saved under FAILURE_KEY, the store starts in
 * InitialError with that failure; otherwise it starts in Init with the configured processId. The
 * store's init step publishes that state and, only for Init, loads the auth context, while
 * EntryPointReducer handles later actions through the scope's handlers. Every state the store
 * emits is also passed to an EmailConfirmStateObserver bound to the same handle.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.RuntimeScope
import ru.evtatia.sdk.march.createStore
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmStateObserver
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.ProcessFailure

/**
 * This factory method using for start entry point business logic
 */
internal class EntryPointViewModelFactory(
    val config: Config,
    val interactor: EntryPointInteractor,
    owner: EntryPointActivity
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val failure = handle.get<ProcessFailure?>(FAILURE_KEY)
        val state = failure?.let {
            EntryPoint.State.InitialError(
                processId = config.processId,
                failure = failure
            )
        } ?: EntryPoint.State.Init(config.processId)
        val store = createStore<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
            "EntryPoint",
            { scope: RuntimeScope<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect> ->
                // The state is published first; only Init starts loading the context.
                val builder = ReducerResultBuilder<EntryPoint.State, EntryPoint.Action>(state)
                builder.input { scope.stateHandler(builder.state) }
                if (state is EntryPoint.State.Init) {
                    // Here this is the factory, so the effect reads the processId from config and
                    // calls the shared interactor.
                    builder.input { LoadAuthContextFromConfigEffect(this)() }
                }
                ReducerResult(builder.commands, builder.state)
            },
            { scope -> EntryPointReducer(scope.stateHandler, scope.effectHandler, scope.actionSource, interactor) }
        )
        val liveDataDefaultAdapter = store.state.asLiveData()
        val savedStateAdapter = Observer<EntryPoint.State>(EmailConfirmStateObserver(handle, 1)::invoke)
        liveDataDefaultAdapter.observeForever(savedStateAdapter)
        return store as T
    }

    companion object {
        /**
         * The key is the class name plus a suffix, for example
         * ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory.failure.
         */
        val FAILURE_KEY = "${EntryPointViewModelFactory::class.java.name}.failure"
    }

}
