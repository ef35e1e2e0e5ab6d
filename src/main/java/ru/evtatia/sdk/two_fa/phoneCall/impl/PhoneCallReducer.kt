package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * A pure transition function. Any action a state does not handle returns that same state with only
 * noEffect.
 */
internal class PhoneCallReducer(
    val runEffect: suspend (PhoneCall.State) -> PhoneCall.Action,
    val scope: suspend (PhoneCall.Effect) -> Unit,
    val noEffect: suspend () -> PhoneCall.Action,
    val interactor: PhoneCallInteractor,
    val analyticsLogger: PhoneCall.AnalyticsLogger?
) : (PhoneCall.State, PhoneCall.Action) -> ReducerResult<PhoneCall.State, PhoneCall.Action> {

    override fun invoke(
        state: PhoneCall.State,
        action: PhoneCall.Action
    ): ReducerResult<PhoneCall.State, PhoneCall.Action> {
        // Logs the state as it was before the transition, together with the incoming action.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is PhoneCall.State.Init -> when (action) {
                is PhoneCall.Action.SessionStartSuccess -> run {
                    // A new session always starts with an empty code.
                    val newState = PhoneCall.State.Content(state.processId, action.session, "", nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                is PhoneCall.Action.SessionStartFail -> run {
                    // Keeps the process id so that RestartSession can retry the same process.
                    val newState = PhoneCall.State.InitialError(state.processId, action.failure, nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        ReducerResult(commands, this.state)
                    }
                }

                else -> ReducerResult(listOf(noEffect), state)
            }
            is PhoneCall.State.InitialError -> when (action) {
                is PhoneCall.Action.RestartSession -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(PhoneCall.State.Init(state.processId, nextSessionType = state.nextSessionType)).run {
                    // The Init state is registered before the session request, so the loading
                    // state is emitted ahead of the result.
                    input {
                        runEffect(this.state)
                    }
                    input {
                        interactor.startSession(state.processId)
                    }
                    ReducerResult(commands, this.state)
                }
                else -> ReducerResult(listOf(noEffect), state)
            }
            is PhoneCall.State.Confirm -> when (action) {
                is PhoneCall.Action.ConfirmCode -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    // Confirm stays unchanged. A repeated ConfirmCode sends another confirmation
                    // with the current attempt count.
                    input {
                        interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft)
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.ConfirmSuccess -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    // The state stays Confirm, and success leaves the screen only through the
                    // output effect.
                    output {
                        scope(PhoneCall.Effect.ConfirmSuccess)
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.ConfirmFail -> run {
                    // Error takes the attempt count from the failure action and clears the entered
                    // code.
                    val newState = PhoneCall.State.Error(
                        state.processId,
                        state.session.copy(attemptsLeft = action.attemptsLeft),
                        "",
                        confirmationError = action.failure,
                        nextSessionType = state.nextSessionType
                    )
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                is PhoneCall.Action.TechnicalFail -> run {
                    // A technical failure returns to Content with the code cleared and the
                    // attempts untouched. It also shows the failure once as an output.
                    val newState = PhoneCall.State.Content(state.processId, state.session, "", nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        output {
                            scope(PhoneCall.Effect.ShowFailure(action.failure))
                        }
                        input {
                            runEffect(this.state)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                else -> ReducerResult(listOf(noEffect), state)
            }
            is PhoneCall.State.Content -> when (action) {
                is PhoneCall.Action.NextAvailableSession -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    // Re-emits the current state without changing it.
                    input {
                        runEffect(state)
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.ConfirmCode -> run {
                    // Confirm is emitted first. The check then runs with the attempts the session
                    // holds now.
                    val newState = PhoneCall.State.Confirm(state.processId, state.session, action.code, nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        input {
                            interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                is PhoneCall.Action.ForwardToNextAvailableSession -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    // Hands off to the next session type and leaves this state as it is.
                    output {
                        scope(PhoneCall.Effect.ShowNextSession(state.nextSessionType))
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.RestartSession -> run {
                    // Restart keeps nextSessionType and sends the screen back through Init.
                    val newState = PhoneCall.State.Init(state.processId, nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        input {
                            interactor.startSession(state.processId)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                is PhoneCall.Action.CodeChanged -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    // Code edits go through UpdateCode, so the stored code changes in a separate
                    // step.
                    input {
                        PhoneCall.Action.UpdateCode(action.code)
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.UpdateCode -> run {
                    // Only the code changes; the session and its attempts stay the same.
                    val newState = state.copy(code = action.code)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                else -> ReducerResult(listOf(noEffect), state)
            }

            is PhoneCall.State.Error -> when (action) {
                is PhoneCall.Action.NextAvailableSession -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    input {
                        runEffect(state)
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.ForwardToNextAvailableSession -> ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(state).run {
                    output {
                        scope(PhoneCall.Effect.ShowNextSession(state.nextSessionType))
                    }
                    input(noEffect)
                    ReducerResult(commands, this.state)
                }
                is PhoneCall.Action.RestartSession -> run {
                    val newState = PhoneCall.State.Init(state.processId, nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        input {
                            interactor.startSession(state.processId)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                is PhoneCall.Action.CodeChanged -> run {
                    // Editing the code moves from Error to Content and drops confirmationError.
                    // The UpdateCode that follows sets the same code again.
                    val newState = PhoneCall.State.Content(state.processId, state.session, action.code, nextSessionType = state.nextSessionType)
                    ReducerResultBuilder<PhoneCall.State, PhoneCall.Action>(newState).run {
                        input {
                            runEffect(this.state)
                        }
                        input {
                            PhoneCall.Action.UpdateCode(action.code)
                        }
                        ReducerResult(commands, this.state)
                    }
                }
                else -> ReducerResult(listOf(noEffect), state)
            }
        }
    }
}
