/*
 * Decides, for each pair of current entry-point state and incoming action, the next state and the
 * commands to run. In Init, a LoadingContext action starts the auth-context request, a success
 * triggers navigation to confirmation while staying in Init, and a failure moves to InitialError
 * and publishes it. In InitialError, only RestartLoadingContext is handled: it returns to Init
 * with the same processId, publishes that state and requests again. Any other action leaves the
 * state unchanged and returns just the effects source as the single command.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * Reducer for [EntryPoint].
 */
internal class EntryPointReducer(
    private val stateSink: suspend (EntryPoint.State) -> EntryPoint.Action,
    private val navigator: suspend (EntryPoint.Effect) -> Unit,
    private val effects: suspend () -> EntryPoint.Action,
    private val interactor: EntryPointInteractor
) : (EntryPoint.State, EntryPoint.Action) -> ReducerResult<EntryPoint.State, EntryPoint.Action> {
    override fun invoke(state: EntryPoint.State, action: EntryPoint.Action): ReducerResult<EntryPoint.State, EntryPoint.Action> {
        return when (state) {
            is EntryPoint.State.Init -> when (action) {
                is EntryPoint.Action.LoadingContext -> {
                    val out = ReducerResultBuilder<EntryPoint.State, EntryPoint.Action>(state)
                    // The action returned by the interactor, LoadingContextSuccess or
                    // LoadingContextFailed, is handled by the branches below.
                    out.input {
                        interactor.loadAuthContext(state.processId)
                    }
                    out.input(effects)
                    ReducerResult(out.commands, out.state)
                }

                is EntryPoint.Action.LoadingContextSuccess -> {
                    val out = ReducerResultBuilder<EntryPoint.State, EntryPoint.Action>(state)
                    // output runs the navigation without yielding an action, and the state stays
                    // Init, so the next step comes from effects.
                    out.output {
                        navigator(EntryPoint.Effect.NavigateToConfirmation(action.context.availableSessionOptions))
                    }
                    out.input(effects)
                    ReducerResult(out.commands, out.state)
                }

                is EntryPoint.Action.LoadingContextFailed -> {
                    val out = ReducerResultBuilder<EntryPoint.State, EntryPoint.Action>(
                        EntryPoint.State.InitialError(
                            state.processId,
                            action.failure
                        )
                    )
                    // Shows the new error state held by the builder
                    out.input { stateSink(out.state) }
                    ReducerResult(out.commands, out.state)
                }

                else -> ReducerResult(listOf(effects), state)
            }

            is EntryPoint.State.InitialError -> when (action) {
                is EntryPoint.Action.RestartLoadingContext -> {
                    // The processId is carried over unchanged, so the retry requests the same
                    // process that failed.
                    val out = ReducerResultBuilder<EntryPoint.State, EntryPoint.Action>(EntryPoint.State.Init(state.processId))
                    out.input { stateSink(out.state) }
                    out.input {
                        interactor.loadAuthContext(state.processId)
                    }
                    ReducerResult(out.commands, out.state)
                }

                else -> ReducerResult(listOf(effects), state)
            }
        }
    }

}
