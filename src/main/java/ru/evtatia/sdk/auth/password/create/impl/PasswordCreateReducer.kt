package ru.evtatia.sdk.auth.password.create.impl

import app.flow3.DependencyHolder
import app.handler.ActionHandler
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.password.create.Content
import ru.evtatia.sdk.auth.password.create.FirstPasswordChanged
import ru.evtatia.sdk.auth.password.create.OffersChecked
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.PasswordFormState
import ru.evtatia.sdk.auth.password.create.PasswordsInvalid
import ru.evtatia.sdk.auth.password.create.ProcessExpired
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.create.RegistrationSetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.SecondPasswordChanged
import ru.evtatia.sdk.auth.password.create.SetGeneratedPassword
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.SetValidationResult
import ru.evtatia.sdk.auth.password.create.ShowError
import ru.evtatia.sdk.auth.password.create.ShowFailure
import ru.evtatia.sdk.auth.password.create.ShowNextStep
import ru.evtatia.sdk.auth.password.create.ShowRegistrationNextStep
import ru.evtatia.sdk.auth.password.create.Submit
import ru.evtatia.sdk.auth.password.create.ValidateBeforeSubmit
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.ReducerResultBuilder
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The new-password step (recovery, registration, enrollment): each typed password is checked
 * against the rules at once (the rows under the field), the check before submitting refuses an
 * expired process, a password that breaks the rules or a repeat that differs, and only then is
 * the password sent (the step's [interactor]) with the form locked ([Progress]). The
 * server's answer goes out as an effect: the next step, or why it refused.
 *
 * The check before submitting and the send are the first commit's commands ValidatePasswordCoroutine
 * and SubmitPasswordCoroutine; the per-keystroke rule check is the one the shrinker merged into
 * spay's SuspendActionRunner (kind 3).
 */
internal class PasswordCreateReducer(
    private val interactor: PasswordRecoveryFlow,
    private val effects: suspend (PasswordCreateEffect) -> Unit,
) : (PasswordFormState, PasswordCreateAction) -> ReducerResult<PasswordFormState, PasswordCreateAction> {

    /** What the first commit's commands read: the effect handler and the step's interactor. */
    private val holder = DependencyHolder(null, ActionHandler { effects(it as PasswordCreateEffect) }, interactor)

    override fun invoke(state: PasswordFormState, action: PasswordCreateAction): ReducerResult<PasswordFormState, PasswordCreateAction> =
        when (state) {
            is Content -> content(state, action)
            is Progress -> progress(state, action)
            else -> ReducerResult(emptyList(), state)
        }

    private fun content(state: Content, action: PasswordCreateAction): ReducerResult<PasswordFormState, PasswordCreateAction> =
        when (action) {
            // A new text clears the field's error; the rule rows follow the first password only.
            is FirstPasswordChanged -> build(state.copy(firstPassword = action.value, isValidFirstPassword = true)) {
                input { validationOf(action.value) }
            }
            is SecondPasswordChanged -> build(state.copy(secondPassword = action.value, isValidSecondPassword = true)) {}
            // A generated password fills both fields, so the repeat matches.
            is SetGeneratedPassword -> build(
                state.copy(
                    firstPassword = action.password,
                    secondPassword = action.password,
                    isValidFirstPassword = true,
                    isValidSecondPassword = true,
                )
            ) {
                input { validationOf(action.password) }
            }
            is SetValidationResult -> build(
                state.copy(
                    isValidLetters = action.isValidLetters,
                    isValidLength = action.isValidLength,
                    isValidNumbersContains = action.isValidNumbersContains,
                )
            ) {}
            is OffersChecked -> build(state.copy(offersIsChecked = action.isChecked)) {}
            is ValidateBeforeSubmit -> build(state) {
                input { ValidatePasswordCoroutine(action, state, holder)() }
            }
            is PasswordsInvalid -> build(
                state.copy(
                    isValidFirstPassword = action.isValidFirstPassword,
                    isValidSecondPassword = action.isValidSecondPassword,
                )
            ) {}
            is ProcessExpired -> build(state) { output(PasswordStateCoroutine(holder, 0)) }
            // Only the first password is sent: Submit comes only after both were found equal.
            is Submit -> build(Progress(state.firstPassword, state.secondPassword, state.offersIsChecked)) {
                input { SubmitPasswordCoroutine(action, state, holder)() }
            }
            else -> ReducerResult(emptyList(), state)
        }

    private fun progress(state: Progress, action: PasswordCreateAction): ReducerResult<PasswordFormState, PasswordCreateAction> =
        when (action) {
            // The form stays locked while the next screen opens.
            is SetPasswordSuccess -> build(state) {
                output { effects(ShowNextStep(action.process, state.offersIsChecked)) }
            }
            is RegistrationSetPasswordSuccess -> build(state) {
                output { effects(ShowRegistrationNextStep(action.process, state.offersIsChecked)) }
            }
            is SetPasswordFail -> build(unlocked(state)) { output { effects(ShowError(action.error)) } }
            is PasswordCreateFailure -> build(unlocked(state)) { output { effects(ShowFailure(action.failure)) } }
            else -> ReducerResult(emptyList(), state)
        }

    /** Back to the form with what was typed, its rule rows recomputed. */
    private fun unlocked(state: Progress): Content {
        val rules = validationOf(state.firstPassword)
        return Content(
            firstPassword = state.firstPassword,
            secondPassword = state.secondPassword,
            isValidLetters = rules.isValidLetters,
            isValidLength = rules.isValidLength,
            isValidNumbersContains = rules.isValidNumbersContains,
            offersIsChecked = state.offersIsChecked,
        )
    }

    private inline fun build(
        next: PasswordFormState,
        block: ReducerResultBuilder<PasswordFormState, PasswordCreateAction>.() -> Unit,
    ): ReducerResult<PasswordFormState, PasswordCreateAction> =
        ReducerResultBuilder<PasswordFormState, PasswordCreateAction>(next).run {
            block()
            ReducerResult(commands, this.state)
        }

    companion object {
        /**
         * The three rules the rows show: Latin upper- and lower-case letters from the allowed
         * set, 8 to 30 characters once trimmed, at least one digit.
         */
        fun validationOf(password: String) = SetValidationResult(
            password.any { it.isUpperCase() } && password.any { it.isLowerCase() } &&
                PasswordCharacterValidator.isValid(password),
            password.trim().length in 8..30,
            password.any { it.isDigit() },
        )
    }
}
