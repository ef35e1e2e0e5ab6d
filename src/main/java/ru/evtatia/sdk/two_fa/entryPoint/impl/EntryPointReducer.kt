package ru.evtatia.sdk.two_fa.entryPoint.impl

import Vf.d_2
import Vf.g_2
import Vf.k_2
import Vf.r_2
import Vf.s_2
import W2.A_2
import n0.a_2
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * Reducer for [EntryPoint].
 */
internal class EntryPointReducer(
    private val stateSink: g_2,
    private val navigator: k_2,
    private val effects: d_2,
    private val interactor: EntryPointInteractor
) : (EntryPoint.State, EntryPoint.Action) -> s_2 {
    override fun invoke(state: EntryPoint.State, action: EntryPoint.Action): s_2 {
        // Any action not handled by the current state leaves that state unchanged.
        return when (state) {
            is EntryPoint.State.Init -> when (action) {
                is EntryPoint.Action.LoadingContext -> {
                    val out = r_2(state)
                    A_2.v(out) {
                        interactor.loadAuthContext(state.processId)
                    }
                    A_2.v(out, effects)
                    s_2(out.b, out.a)
                }

                is EntryPoint.Action.LoadingContextSuccess -> {
                    // Success stays in Init and only navigates, passing the available session
                    // options on.
                    val out = r_2(state)
                    A_2.x(out) {
                        navigator(EntryPoint.Effect.NavigateToConfirmation(action.context.availableSessionOptions))
                    }
                    A_2.v(out, effects)
                    s_2(out.b, out.a)
                }

                is EntryPoint.Action.LoadingContextFailed -> {
                    // The error state keeps processId so a later restart reloads the same process.
                    val out = r_2(
                        EntryPoint.State.InitialError(
                            state.processId,
                            action.failure
                        )
                    )
                    // Shows the new error state held by the builder
                    A_2.v(out) { stateSink(out.a) }
                    s_2(out.b, out.a)
                }

                else -> s_2(a_2.u(effects), state)
            }

            is EntryPoint.State.InitialError -> when (action) {
                is EntryPoint.Action.RestartLoadingContext -> {
                    // Restart goes back to Init with the same processId, shows that state and
                    // requests the context again.
                    val out = r_2(EntryPoint.State.Init(state.processId))
                    A_2.v(out) { stateSink(out.a) }
                    A_2.v(out) {
                        interactor.loadAuthContext(state.processId)
                    }
                    s_2(out.b, out.a)
                }

                else -> s_2(a_2.u(effects), state)
            }
        }
    }

}
