/*
 * Drives the email code confirmation screen as a state machine: each call takes the current state
 * and an incoming action, and returns the next state plus a list of commands to run. Commands
 * added with input are suspend calls that produce the next Action. Commands added with output only
 * navigate through navigationHandler. Session start, code edits and confirmation go through the
 * interactor, and their results come back as actions handled by the matching state. Any state and
 * action pair without its own branch keeps the state and queues only actionBarHandler.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Effect
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.State

/**
 * Serves as the reducer function itself. effectHandler is given each new state, actionBarHandler
 * is the default command for unhandled actions, and analyticsLogger may be null to skip logging.
 */
internal class EmailConfirmReducer(
    val effectHandler: suspend (State) -> Action,
    val navigationHandler: suspend (Effect) -> Unit,
    val actionBarHandler: suspend () -> Action,
    val interactor: EmailConfirmInteractor,
    val analyticsLogger: EmailConfirm.AnalyticsLogger?
) : (State, Action) -> ReducerResult<State, Action> {

    override fun invoke(
        state: State,
        action: Action
    ): ReducerResult<State, Action> {
        // Runs before the transition for every pair, including pairs that fall to the else
        // branches, and always sees the old state.
        analyticsLogger?.invoke(state, action)

        return when (state) {
            is State.Init -> when (action) {
                is Action.SessionStartSuccess -> {
                    // A started session opens with an empty code and confirmation disabled, until
                    // an UpdateCode sets both.
                    val newState = State.Content(
                        processId = state.processId,
                        session = action.session,
                        confirmCode = "",
                        enableConfirmAction = false
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    // The lambda reads out.state when it runs, so it receives the state built
                    // above.
                    out.input { effectHandler(out.state) }
                    ReducerResult(out.commands, out.state)
                }
                is Action.SessionStartFail -> {
                    // Starting the session failed, and only RestartSession leads out of this
                    // state.
                    val newState = State.InitialError(
                        processId = state.processId,
                        failure = action.failure
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    ReducerResult(out.commands, out.state)
                }
                else -> ReducerResult(listOf(actionBarHandler), state)
            }
            is State.InitialError -> when (action) {
                is Action.RestartSession -> {
                    val newState = State.Init(
                        processId = state.processId,
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    // Queued after effectHandler. Init accepts only SessionStartSuccess or
                    // SessionStartFail and sends anything else to the default branch.
                    out.input { interactor.startSession(state.processId) }
                    ReducerResult(out.commands, out.state)
                }
                else -> ReducerResult(listOf(actionBarHandler), state)
            }
            is State.Content -> when (action) {
                is Action.CodeChanged -> {
                    val out = ReducerResultBuilder<State, Action>(state)
                    // The state is not changed here. The code and enable flag are stored only when
                    // an UpdateCode action arrives, and the interactor receives both the current
                    // state and the edit.
                    out.input { interactor.changeCode(state, action) }
                    out.input(actionBarHandler)
                    ReducerResult(out.commands, out.state)
                }
                is Action.UpdateCode -> {
                    // Both fields come from the action. The rest of Content, including the
                    // session, is kept by copy.
                    val newState = state.copy(
                        confirmCode = action.confirmCode,
                        enableConfirmAction = action.enableConfirmAction,
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    ReducerResult(out.commands, out.state)
                }
                is Action.ConfirmCode -> {
                    // Built from the current Content, so the submitted code is the one last stored
                    // by UpdateCode. enableConfirmAction is not checked before this transition.
                    val newState = State.Confirm(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = state.confirmCode,
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    // Reads processId and confirmCode from the old Content state; these equal the
                    // new Confirm state's values.
                    out.input { interactor.confirmCode(state.processId, state.confirmCode) }
                    ReducerResult(out.commands, out.state)
                }
                is Action.ShowHelp -> {
                    val out = ReducerResultBuilder<State, Action>(state)
                    // Help is a navigation output only, and the state stays Content.
                    out.output { navigationHandler(Effect.NavigateToHelp) }
                    out.input(actionBarHandler)
                    ReducerResult(out.commands, out.state)
                }
                is Action.RestartSession -> {
                    val newState = State.Init(
                        processId = state.processId,
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    out.input { interactor.startSession(state.processId) }
                    ReducerResult(out.commands, out.state)
                }
                else -> ReducerResult(listOf(actionBarHandler), state)
            }
            is State.Error -> when (action) {
                is Action.CodeChanged -> {
                    // Editing works in Error the same way as in Content. ConfirmCode has no branch
                    // here, so a retry needs an UpdateCode back to Content first.
                    val out = ReducerResultBuilder<State, Action>(state)
                    out.input { interactor.changeCode(state, action) }
                    out.input(actionBarHandler)
                    ReducerResult(out.commands, out.state)
                }
                is Action.UpdateCode -> {
                    // Leaving Error drops the failure and keeps the session, so the attemptsLeft
                    // from the last ConfirmFail carries over.
                    val newState = State.Content(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = action.confirmCode,
                        enableConfirmAction = action.enableConfirmAction,
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    ReducerResult(out.commands, out.state)
                }
                is Action.ShowHelp -> {
                    val out = ReducerResultBuilder<State, Action>(state)
                    out.output { navigationHandler(Effect.NavigateToHelp) }
                    out.input(actionBarHandler)
                    ReducerResult(out.commands, out.state)
                }
                is Action.RestartSession -> {
                    val newState = State.Init(
                        processId = state.processId
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    out.input { interactor.startSession(state.processId) }
                    ReducerResult(out.commands, out.state)
                }
                else -> ReducerResult(listOf(actionBarHandler), state)
            }
            is State.Confirm -> when (action) {
                is Action.ConfirmSuccess -> {
                    // The state stays Confirm, and the screen finishes through the
                    // FinishWithSuccess effect.
                    val out = ReducerResultBuilder<State, Action>(state)
                    out.output { navigationHandler(Effect.FinishWithSuccess) }
                    out.input(actionBarHandler)
                    ReducerResult(out.commands, out.state)
                }
                is Action.ConfirmFail -> {
                    // Example: a session with attemptsLeft 3 and a ConfirmFail carrying 2 give an
                    // Error whose session has attemptsLeft 2, with the same code kept for editing.
                    val newState = State.Error(
                        processId = state.processId,
                        session = state.session.copy(attemptsLeft = action.attemptsLeft),
                        confirmCode = state.confirmCode,
                        failure = action.failure
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.input { effectHandler(out.state) }
                    ReducerResult(out.commands, out.state)
                }
                is Action.TechnicalFailure -> {
                    // A technical error returns to Content with the same code and confirmation
                    // enabled, so the user can resubmit without editing. The failure itself goes
                    // out as the ShowFailure effect.
                    val newState = State.Content(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = state.confirmCode,
                        enableConfirmAction = true,
                    )
                    val out = ReducerResultBuilder<State, Action>(newState)
                    out.output { navigationHandler(Effect.ShowFailure(action.failure)) }
                    out.input { effectHandler(out.state) }
                    ReducerResult(out.commands, out.state)
                }
                else -> ReducerResult(listOf(actionBarHandler), state)
            }
        }
    }
}
