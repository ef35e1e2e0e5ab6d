/*
 * Runs one step of phone-code confirmation chosen by variant, casting the stored event to the
 * action type that step expects. Variants 0 to 2 hand the event to the PasswordRecoveryFlow and
 * return whatever it returns. Variants 3 to 5 forward a next step or a failure to the
 * ActionHandler and return Unit. Any other variant checks a typed code and returns the resulting
 * action. A variant paired with the wrong event type throws ClassCastException at the cast.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow3.DependencyHolder
import handlers.ActionHandler
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.CodeInvalid
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmIdle
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ForgotPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction as MetricsCatalogState
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError
import ru.evtatia.sdk.auth.phone.confirm.Forgot
import ru.evtatia.sdk.auth.phone.confirm.Retry

internal class ConfirmInputEffect(
    private val holder: DependencyHolder,
    private val event: MetricsCatalogState,
    private val variant: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (variant) {
            0 -> {
                (holder.recoveryFlow as PasswordRecoveryFlow).let { passwordRecoveryFlow ->
                    val effect = event as CodeValid
                    return passwordRecoveryFlow.setPassword(effect)
                }
            }
            1 -> {
                (holder.recoveryFlow as PasswordRecoveryFlow).let { passwordRecoveryFlow ->
                    val effect = event as Retry
                    return passwordRecoveryFlow.sendPhoneConfirmation(effect)
                }
            }
            2 -> {
                (holder.recoveryFlow as PasswordRecoveryFlow).let { passwordRecoveryFlow ->
                    val effect = event as Forgot
                    return passwordRecoveryFlow.resendEmailCode(effect)
                }
            }
            // ConfirmPhoneSuccess here and ForgotPhoneSuccess in variant 5 both become a
            // ShowNextStep carrying their process.
            3 -> {
                (holder.actionHandler as ActionHandler).invoke(
                    ShowNextStep(
                        nextStep = (event as ConfirmPhoneSuccess).process
                    )
                )
                return Unit
            }
            // The failure carried by TechnicalError is passed on unchanged inside ShowFailure.
            4 -> {
                (holder.actionHandler as ActionHandler).invoke(
                    ShowFailure(failure = (event as TechnicalError).failure)
                )
                return Unit
            }
            5 -> {
                (holder.actionHandler as ActionHandler).invoke(
                    ShowNextStep(
                        nextStep = (event as ForgotPhoneSuccess).process
                    )
                )
                return Unit
            }
            else -> {
                (holder.recoveryFlow as PasswordRecoveryFlow).let { passwordRecoveryFlow ->
                    val codeChanged = event as CodeChanged
                    // Length is checked before the clock. With secretLength 6, the value "123"
                    // yields CodeInvalid without reading the time, while a six-character value
                    // goes on to the expiry test.
                    return if (codeChanged.value.length >= codeChanged.secretLength) {
                        // Expiry is judged against serverTimeRepository's current time rather than
                        // a local clock. An expireAt equal to that time fails the isAfter test.
                        if (codeChanged.expireAt.isAfter(passwordRecoveryFlow.serverTimeRepository.currentTime())) {
                            CodeValid(codeChanged.value, codeChanged.processId, codeChanged.processType)
                        } else {
                            // A full-length code that has expired returns ConfirmIdle, so its
                            // value is not carried forward.
                            ConfirmIdle
                        }
                    } else {
                        CodeInvalid(codeChanged.value)
                    }
                }
            }
        }
    }

}
