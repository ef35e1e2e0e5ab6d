package ru.evtatia.sdk.two_fa.entryPoint.impl

import V4.h0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.s0_2
import ru.evtatia.sdk.auth.password.enter.presentation.PresentationActions
import ru.evtatia.sdk.auth.utils.BranchingFunction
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
) : a_2(owner) {
    override fun <T : ViewModel> a(
        key: String,
        modelClass: Class<T>,
        handle: k0_2,
    ): T {
        // A failure stored under FAILURE_KEY restores the error state; without one the flow starts
        // from Init.
        val failure = handle.a<ProcessFailure?>(FAILURE_KEY)
        val state = failure?.let {
            EntryPoint.State.InitialError(
                processId = config.processId,
                failure = failure
            )
        } ?: EntryPoint.State.Init(config.processId)
        val store = h0_2.k(
            "EntryPoint",
            PresentationActions(16, state, this),
            BranchingFunction(this, 8)
        )
        val liveDataDefaultAdapter = n0_2.a(store.b)
        val savedStateAdapter = s0_2(2, EmailConfirmStateObserver(handle, 1))
        liveDataDefaultAdapter.e(savedStateAdapter)
        // Unchecked cast: callers must ask for the class the built store actually is.
        return store as T
    }

    companion object {
        /**
         * Prefixed with the class name so it does not clash with other keys in the same handle.
         */
        val FAILURE_KEY = "${EntryPointViewModelFactory::class.java.name}.failure"
    }

}
