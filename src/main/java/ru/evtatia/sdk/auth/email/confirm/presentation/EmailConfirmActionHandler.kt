/*
 * Turns each one-off effect from the email confirmation screen into navigation, a state change, an
 * error message or a callback. The caller supplies the router, the current route and two Compose
 * MutableState holders, and this function writes to those holders for the screen to observe.
 * Nothing is returned, so every outcome is a side effect.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.email.confirm.ConfirmCancelEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmCloseEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmCodeEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEnroll
import ru.evtatia.sdk.auth.email.confirm.ShowFailure
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import state.ComposeState

internal suspend fun handleEmailConfirmEffect(
    event: ConfirmEffect,
    output: ComposeState,
    failureMapper: ErrorMessageResolver,
    resultData: ResultData,
    router: AuthRouter,
    route: AuthRoute.EmailConfirm,
    onDone: () -> Unit,
    waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    consentState: MutableState<Boolean>
) {
    when (event) {
        is EmailConfirmEnroll -> {
            // Goes back to email entry for the same processId and the expiry value held by the
            // current route, with the current route passed as the second argument.
            router.navigateTo(
                EnrollmentProcessSetEmail(
                    route.processId,
                    route.expireAt.value,
                    false,
                    null
                ),
                route
            )
        }
        is ShowFailure -> {
            val failure = event.failure
            // Only a too-frequent-resend error inside a FeatureFailure opens the wait sheet,
            // carrying the time from which a resend is allowed. Any other failure is resolved to a
            // text message instead.
            if (failure is FeatureFailure && failure.error is ErrorTooFrequentlyResend) {
                waitConfirmState.value =
                    WaitConfirmationBottomSheetData((failure.error as ErrorTooFrequentlyResend).nextResendFrom)
            } else {
                ErrorPresenter.showError(output, failureMapper.getFailureMessage(failure))
            }
        }
        is ShowNextStep -> {
            // Stores the offers checkbox choice in the shared result data before navigating to the
            // process step that the effect carries.
            resultData.marketingNewsLetterByEmailAccepted = event.offersIsChecked
            router.navigateTo(event.process, route)
        }

        is ConfirmCancelEvent -> router.cancel()
        is ConfirmCloseEvent -> consentState.value = true
        is ConfirmCodeEvent -> onDone()
    }
}
