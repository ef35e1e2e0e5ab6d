/*
 * A callable that turns a ValidateBeforeSubmit state and the two typed passwords into the next
 * action. It returns ProcessExpired once the deadline has passed on server time. It returns Submit
 * with the same process type and id when both checks pass, and PasswordsInvalid with both check
 * results otherwise.
 */
package ru.evtatia.sdk.auth.password.create.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.password.create.Content
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordsInvalid
import ru.evtatia.sdk.auth.password.create.ProcessExpired
import ru.evtatia.sdk.auth.password.create.Submit
import ru.evtatia.sdk.auth.password.create.ValidateBeforeSubmit

internal class ValidatePasswordCoroutine(
    private val state: PasswordCreateAction,
    private val input: Content,
    private val coroutineScope: DependencyHolder): suspend () -> PasswordCreateAction {

    override suspend operator fun invoke(): PasswordCreateAction {
        var temp: PasswordCreateAction
        var validateBeforeSubmit: ValidateBeforeSubmit
        var processId: String
        var processType: ProcessType
        val interactor: PasswordRecoveryFlow = coroutineScope.interactor as PasswordRecoveryFlow
        validateBeforeSubmit = state as ValidateBeforeSubmit
        // Expiry is checked first, against server time. A null expireAt makes the comparison null
        // rather than true, so the process is treated as not expired.
        temp = if ((validateBeforeSubmit.expireAt?.isBefore(interactor.serverTimeRepository.currentTime()) == true)) {
            ProcessExpired
        } else {
            val password = input.firstPassword
            // Password must pass the base check, be 8..30 chars after trimming and contain a digit
            val isValidPassword =
                PasswordRecoveryFlow.matchesPasswordRules(password) && password.trim().length in 8..30 &&
                        password.any { it.isDigit() }
            // The confirm check is an exact match with no trimming, so "abc12345 " and "abc12345"
            // differ. isNotEmpty keeps two empty fields from counting as confirmed.
            val isConfirmValid = password == input.secondPassword && input.secondPassword.isNotEmpty()
            if (isValidPassword && isConfirmValid) {
                processType = validateBeforeSubmit.processType
                processId = validateBeforeSubmit.processId
                Submit(
                    processType = processType,
                    processId = processId
                )
            } else {
                // A valid first password with a mismatched copy gives PasswordsInvalid(true,
                // false).
                PasswordsInvalid(
                    isValidPassword,
                    isConfirmValid
                )
            }
        }
        return temp

    }
}
