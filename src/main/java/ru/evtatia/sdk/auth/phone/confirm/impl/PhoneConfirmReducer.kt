package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow3.DependencyHolder
import app.handler.ActionHandler
import handlers.EffectFunction
import handlers.StateBox
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmContent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmIdle
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneFail
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ConfirmProgress
import ru.evtatia.sdk.auth.phone.confirm.ConfirmState
import ru.evtatia.sdk.auth.phone.confirm.Forgot
import ru.evtatia.sdk.auth.phone.confirm.ForgotPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.Retry
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The SMS-code step: the code is sent by itself once it has the process's length and the
 * process has not expired (by server time); while it is checked the input and the resend are
 * locked ([ConfirmProgress]). A refused code empties the field and says why; a failure with no
 * answer keeps the form and shows a notice; the process the server answers with (the next step,
 * or the same step with a new code after a resend) goes out as ShowNextStep.
 *
 * The branches run the first commit's commands over one [DependencyHolder]: ConfirmInputEffect
 * (the code check, the [flow]'s confirm, resend and forgot calls, the next-step and failure
 * effects), ConfirmActionEffect (the one-off events) and ConfirmCodeEffect, which hands each state
 * the user acts on to [states] (the store's state handler) and answers the screen's next action.
 */
internal class PhoneConfirmReducer(
    flow: PasswordRecoveryFlow,
    states: EffectFunction,
    effects: suspend (PhoneConfirmEvent) -> Unit,
) : (ConfirmState, PhoneConfirmAction) -> ReducerResult<ConfirmState, PhoneConfirmAction> {

    private val holder = DependencyHolder(states, ActionHandler { effects(it as PhoneConfirmEvent) }, flow)

    /** The first state, waiting for the screen's first action. */
    fun start(state: ConfirmState): ReducerResult<ConfirmState, PhoneConfirmAction> = build(state) { awaitAction() }

    override fun invoke(state: ConfirmState, action: PhoneConfirmAction): ReducerResult<ConfirmState, PhoneConfirmAction> =
        when (state) {
            is ConfirmContent -> when (action) {
                // A new code clears the last error; the check decides whether it goes out.
                is CodeChanged -> build(ConfirmContent(action.value, state.isEnabledRetryAction)) { ask(action, CHECK) }
                is CodeValid -> build(ConfirmProgress(action.value, state.isEnabledRetryAction)) { ask(action, CONFIRM) }
                is ConfirmIdle -> build(state) {
                    output { ConfirmActionEffect(holder, 0)() }
                    awaitAction()
                }
                is Retry -> build(ConfirmProgress(state.confirmCode, false)) { ask(action, RESEND) }
                is Forgot -> build(ConfirmProgress(state.confirmCode, false)) { ask(action, FORGOT) }
                // CodeInvalid, or an answer that came late: the form waits for the next action.
                else -> build(state) { awaitAction() }
            }
            is ConfirmProgress -> when (action) {
                is ConfirmPhoneSuccess -> build(ConfirmContent("", true)) { tell(action, NEXT_STEP) }
                is ForgotPhoneSuccess -> build(ConfirmContent("", true)) { tell(action, FORGOT_NEXT_STEP) }
                is ConfirmPhoneFail -> build(ConfirmContent("", true, action.failure)) { awaitAction() }
                is TechnicalError -> build(ConfirmContent(state.confirmCode, true)) { tell(action, FAILURE) }
                else -> ReducerResult(emptyList(), state)
            }
        }

    /** A command whose answer (ConfirmInputEffect's [kind]) is the next action. */
    private fun ReducerResultBuilder<ConfirmState, PhoneConfirmAction>.ask(action: PhoneConfirmAction, kind: Int) {
        input { ConfirmInputEffect(holder, action, kind)() as PhoneConfirmAction }
    }

    /** Hands an effect out (ConfirmInputEffect's [kind]) and waits for the screen's next action. */
    private fun ReducerResultBuilder<ConfirmState, PhoneConfirmAction>.tell(action: PhoneConfirmAction, kind: Int) {
        output { ConfirmInputEffect(holder, action, kind)() }
        awaitAction()
    }

    /** Shows the branch's state through the state handler, whose answer is the next action. */
    private fun ReducerResultBuilder<ConfirmState, PhoneConfirmAction>.awaitAction() {
        val box = StateBox(state)
        commands += { ConfirmCodeEffect(holder, box)() as PhoneConfirmAction? }
    }

    private inline fun build(
        next: ConfirmState,
        block: ReducerResultBuilder<ConfirmState, PhoneConfirmAction>.() -> Unit,
    ): ReducerResult<ConfirmState, PhoneConfirmAction> =
        ReducerResultBuilder<ConfirmState, PhoneConfirmAction>(next).run {
            block()
            ReducerResult(commands, this.state)
        }

    private companion object {
        // ConfirmInputEffect's kinds.
        const val CONFIRM = 0
        const val RESEND = 1
        const val FORGOT = 2
        const val NEXT_STEP = 3
        const val FAILURE = 4
        const val FORGOT_NEXT_STEP = 5
        const val CHECK = 6
    }
}
