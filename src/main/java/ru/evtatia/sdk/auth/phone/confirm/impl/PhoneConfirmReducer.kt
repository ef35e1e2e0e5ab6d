package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow3.DependencyHolder
import app.handler.ActionHandler
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.CodeInvalid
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
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep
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
 * or the same step with a new code after a resend) goes out as [ShowNextStep].
 *
 * Written from the step's decompiled lambda body ConfirmInputEffect (the code check and the
 * interactor calls); the one-off events go out through ConfirmActionEffect; [confirm], [resend] and [forgot]
 * are the process's interactor calls (PhoneConfirmCommandHandler for the change processes).
 */
internal class PhoneConfirmReducer(
    private val confirm: suspend (CodeValid) -> PhoneConfirmAction,
    private val resend: suspend (Retry) -> PhoneConfirmAction,
    private val forgot: suspend (Forgot) -> PhoneConfirmAction,
    private val serverTime: () -> OffsetDateTime,
    private val effects: suspend (PhoneConfirmEvent) -> Unit,
) : (ConfirmState, PhoneConfirmAction) -> ReducerResult<ConfirmState, PhoneConfirmAction> {

    /** What the first commit's commands read: the effect handler (ConfirmActionEffect). */
    private val holder = DependencyHolder(null, ActionHandler { effects(it as PhoneConfirmEvent) })

    override fun invoke(state: ConfirmState, action: PhoneConfirmAction): ReducerResult<ConfirmState, PhoneConfirmAction> =
        when (state) {
            is ConfirmContent -> when (action) {
                // A new code clears the last error; the check decides whether it goes out.
                is CodeChanged -> build(ConfirmContent(action.value, state.isEnabledRetryAction)) {
                    input { check(action) }
                }
                is CodeInvalid -> build(state) {}
                is CodeValid -> build(ConfirmProgress(action.value, state.isEnabledRetryAction)) {
                    input { confirm(action) }
                }
                is ConfirmIdle -> build(state) { output { ConfirmActionEffect(holder, 0)() } }
                is Retry -> build(ConfirmProgress(state.confirmCode, false)) { input { resend(action) } }
                is Forgot -> build(ConfirmProgress(state.confirmCode, false)) { input { forgot(action) } }
                else -> ReducerResult(emptyList(), state)
            }
            is ConfirmProgress -> when (action) {
                is ConfirmPhoneSuccess -> build(ConfirmContent("", true)) { output { effects(ShowNextStep(action.process)) } }
                is ForgotPhoneSuccess -> build(ConfirmContent("", true)) { output { effects(ShowNextStep(action.process)) } }
                is ConfirmPhoneFail -> build(ConfirmContent("", true, action.failure)) {}
                is TechnicalError -> build(ConfirmContent(state.confirmCode, true)) {
                    output { effects(ShowFailure(action.failure)) }
                }
                else -> ReducerResult(emptyList(), state)
            }
        }

    /**
     * A code of at least the secret's length is complete; it passes only while the process's
     * expiry is strictly after the server's time.
     */
    private fun check(changed: CodeChanged): PhoneConfirmAction =
        if (changed.value.length >= changed.secretLength) {
            if (changed.expireAt.isAfter(serverTime())) CodeValid(changed.value, changed.processId, changed.processType)
            else ConfirmIdle
        } else {
            CodeInvalid(changed.value)
        }

    private inline fun build(
        next: ConfirmState,
        block: ReducerResultBuilder<ConfirmState, PhoneConfirmAction>.() -> Unit,
    ): ReducerResult<ConfirmState, PhoneConfirmAction> =
        ReducerResultBuilder<ConfirmState, PhoneConfirmAction>(next).run {
            block()
            ReducerResult(commands, this.state)
        }
}
