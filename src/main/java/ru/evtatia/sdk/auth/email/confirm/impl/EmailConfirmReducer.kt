package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import app.handler.ActionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorCodeExpired
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.email.confirm.CheckExpiration
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.CodeInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeResult
import ru.evtatia.sdk.auth.email.confirm.CodeResultInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeResultProgress
import ru.evtatia.sdk.auth.email.confirm.CodeResultValid
import ru.evtatia.sdk.auth.email.confirm.CodeValid
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailFail
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError
import ru.evtatia.sdk.auth.email.confirm.Forgot
import ru.evtatia.sdk.auth.email.confirm.ForgotEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.NoStep
import ru.evtatia.sdk.auth.email.confirm.OffersChecked
import ru.evtatia.sdk.auth.email.confirm.Retry
import ru.evtatia.sdk.auth.email.confirm.Submit
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The e-mail code step: a code of the secret's length is checked against the process's expiry
 * (by server time) and then sent ([Submit]) while the step shows progress; a refused code empties
 * the field and keeps the server's reason, a failure with no answer keeps the code and shows a
 * notice, and the process the server answers with goes out as [ShowNextStep] with the offers
 * choice. An expired process sends nothing and says so.
 *
 * The code check, the expiry check, resend, forgot and the technical failure are the first
 * commit's command ConfirmLambda, the submit with the valid state's code its
 * EmailConfirmSubmitContinuation; both run over the step's [interactor] (the process's calls).
 * The next step after a confirm or a forgot is its EmailConfirmDispatchLambda and
 * EmailConfirmDispatchAltLambda (each hands ShowNextStep to the effect handler and, as the first
 * commit wrote them, then stays suspended: the command ends with the step's scope).
 */
@Suppress("UNCHECKED_CAST")
internal class EmailConfirmReducer(
    private val processType: ProcessType,
    private val processId: String,
    private val expireAt: OffsetDateTime,
    private val interactor: PasswordRecoveryFlow,
    private val effects: suspend (ConfirmEffect) -> Unit,
) : (CodeResult, ConfirmAction) -> ReducerResult<CodeResult, ConfirmAction> {

    /** What the first commit's commands read: the effect handler and the step's interactor. */
    private val holder = DependencyHolder(null, ActionHandler { effects(it as ConfirmEffect) }, interactor)

    override fun invoke(state: CodeResult, action: ConfirmAction): ReducerResult<CodeResult, ConfirmAction> =
        when (state) {
            is CodeResultProgress -> when (action) {
                is ConfirmEmailSuccess -> build(valid(state.code, state)) {
                    output { (EmailConfirmDispatchLambda(holder, action, state, null) as suspend () -> Any?)() }
                }
                is ForgotEmailSuccess -> build(valid(state.code, state)) {
                    output { (EmailConfirmDispatchAltLambda(holder, action, state, null) as suspend () -> Any?)() }
                }
                is ConfirmEmailFail -> build(invalid("", state, action.error)) {}
                is ConfirmEmailTechnicalError -> build(valid(state.code, state)) {
                    output { ConfirmLambda(holder, action)() }
                }
                else -> ReducerResult(emptyList(), state)
            }
            else -> when (action) {
                is CodeChanged -> build(invalid(action.code, state, null, action.secretLength)) {
                    input { ConfirmLambda(holder, action)() as ConfirmAction }
                }
                is CodeInvalid -> build(state) {}
                is CodeValid -> build(valid(action.code, state)) {
                    input { CheckExpiration(processType, processId, expireAt) }
                }
                is CheckExpiration -> build(state) { input { ConfirmLambda(holder, action)() as ConfirmAction } }
                is NoStep -> build(invalid(state.code(), state, ErrorCodeExpired)) {}
                // Only a valid code is sent (Submit follows CodeValid's expiry check).
                is Submit -> if (state is CodeResultValid) {
                    build(progress(state.code, state)) { input { submitEmailConfirm(holder, state, action) as ConfirmAction } }
                } else ReducerResult(emptyList(), state)
                is Retry -> build(progress(state.code(), state)) { input { ConfirmLambda(holder, action)() as ConfirmAction } }
                is Forgot -> build(progress(state.code(), state)) { input { ConfirmLambda(holder, action)() as ConfirmAction } }
                is OffersChecked -> build(withOffers(state, action.isChecked)) {}
                else -> ReducerResult(emptyList(), state)
            }
        }

    private fun CodeResult.code(): String = when (this) {
        is CodeResultValid -> code
        is CodeResultInvalid -> code
        is CodeResultProgress -> code
    }

    private fun CodeResult.offers(): Boolean = when (this) {
        is CodeResultValid -> offersIsChecked
        is CodeResultInvalid -> offersIsChecked
        is CodeResultProgress -> offersIsChecked
    }

    private fun CodeResult.length(): Int = when (this) {
        is CodeResultValid -> secretLength
        is CodeResultInvalid -> secretLength
        is CodeResultProgress -> secretLength
    }

    private fun valid(code: String, from: CodeResult) = CodeResultValid(code, null, from.offers(), from.length())

    private fun invalid(code: String, from: CodeResult, error: ProcessError?, length: Int = from.length()) =
        CodeResultInvalid(code, error, from.offers(), length)

    private fun progress(code: String, from: CodeResult) = CodeResultProgress(code, from.offers(), from.length())

    private fun withOffers(state: CodeResult, checked: Boolean): CodeResult = when (state) {
        is CodeResultValid -> state.copy(offersIsChecked = checked)
        is CodeResultInvalid -> state.copy(offersIsChecked = checked)
        is CodeResultProgress -> state.copy(offersIsChecked = checked)
    }

    private inline fun build(
        next: CodeResult,
        block: ReducerResultBuilder<CodeResult, ConfirmAction>.() -> Unit,
    ): ReducerResult<CodeResult, ConfirmAction> =
        ReducerResultBuilder<CodeResult, ConfirmAction>(next).run {
            block()
            ReducerResult(commands, this.state)
        }
}

/**
 * The effect handler called as the step's compiled lambdas call it (EmailConfirmDispatchLambda and
 * EmailConfirmDispatchAltLambda: `scope.actionHandler(nextAction, this)`, the JVM form of the suspend
 * call): [continuation] is the calling frame; the answer is the handler's, or COROUTINE_SUSPENDED while
 * it waits.
 */
internal operator fun ActionHandler.invoke(event: Any, continuation: Continuation<Any?>): Any? =
    suspend { invoke(event) }.startCoroutineUninterceptedOrReturn(continuation)
