package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Runs one screen's reducer: actions go through [reducer] one at a time, the state is published
 * in [state], and each command of a result runs in its own coroutine so a long wait (a timer, a
 * server call) does not hold back the others. [E] is the screen's effect type, played by the
 * handlers the reducer was built with.
 */
open class RuntimeViewModel<S, A, E>(
    initial: ReducerResult<S, A>,
    private val reducer: (S, A) -> ReducerResult<S, A>,
    scope: CoroutineScope? = null,
) : ViewModel() {

    private val runScope: CoroutineScope = scope ?: viewModelScope
    private val mutableState = MutableStateFlow(initial.state)

    val state: StateFlow<S> = mutableState.asStateFlow()

    init {
        run(initial.commands)
    }

    /** Reduces [action] against the current state at once, then starts the result's commands. */
    fun send(action: A) {
        val result = synchronized(this) {
            reducer(mutableState.value, action).also { mutableState.value = it.state }
        }
        run(result.commands)
    }

    private fun run(commands: List<suspend () -> A?>) {
        for (command in commands) {
            runScope.launch {
                command()?.let(::send)
            }
        }
    }
}
