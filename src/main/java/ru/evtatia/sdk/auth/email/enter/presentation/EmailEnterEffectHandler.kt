/*
 * Turns the email entry screen's one-off events into UI changes and navigation. A failure becomes
 * one of three things: a reset-process dialog flag, a resend-wait bottom sheet value, or a
 * snackbar notice emitted into the shared flow. The screen composable observes all three.
 * Next-step events go to AuthRouter, and a two-factor step starts the two-factor SDK's
 * confirmation activity through twoFaLauncher. The handler keeps no state of its own and only
 * writes the MutableStates and flow it is given, so the screen must create and read them.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faPhone
import ru.evtatia.sdk.auth.email.enter.EmailEnterEvent
import ru.evtatia.sdk.auth.email.enter.ResetProcess
import ru.evtatia.sdk.auth.email.enter.ShowFailureEffect
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.email.enter.ShowNextStep
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter.showError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/**
 * scope is the notice flow that showError emits into. failureState and resendState are the same
 * MutableStates the screen reads to show its dialog and bottom sheet.
 */
internal class EmailEnterEffectHandler(
    private val scope: MutableSharedFlow<Notice>,
    private val errorMessageResolver: ErrorMessageResolver,
    private val authRouter: AuthRouter,
    private val route: AuthRoute.EmailEnter,
    private val failureState: MutableState<Boolean>,
    private val resendState: MutableState<WaitConfirmationBottomSheetData?>,
    /** The screen's logger for the two-factor screens' events; null when the host gave none. */
    private val twoFaAnalyticsLogger: AnalyticsLogger?,
    private val twoFaLauncher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val config: Config
) {
    /**
     * One branch per event type; EmailEnterEvent is an open hierarchy (ResetProcess is Java), so
     * an event of a new type is ignored here until it gets a branch.
     */
    suspend fun handle(event: EmailEnterEvent) {
        when (event) {
            is ShowFailureEffect -> {
                // Only a FeatureFailure carries an error type that can choose a special reaction.
                // Any other failure goes straight to a snackbar with the resolved message.
                when (val failure = event.failure) {
                    is FeatureFailure -> {
                        when (val error = failure.error) {
                            is RegistrationProcessError.ProcessExpired -> {
                                // Setting this flag makes the screen show ResetProcessDialog,
                                // which stays up until something sets the flag back to false.
                                failureState.value = true
                            }

                            is ErrorTooFrequentlyResend -> {
                                // A non-null value opens the wait bottom sheet with the time of
                                // the next allowed resend. The screen sets it back to null once
                                // the sheet is hidden.
                                resendState.value = WaitConfirmationBottomSheetData(error.nextResendFrom)
                            }

                            else -> {
                                // The resolver is given the whole failure, not only its error,
                                // when it picks the message text.
                                showError(
                                    scope,
                                    errorMessageResolver.getFailureMessage(failure)
                                )
                            }
                        }
                    }

                    else -> {
                        showError(
                            scope,
                            errorMessageResolver.getFailureMessage(failure)
                        )
                    }
                }
            }

            is ShowNextStep -> authRouter.navigateToProcess(event.process, route)

            is ShowNextRegistrationStep -> {
                when (val process = event.process) {
                    is Require2faEmail -> {
                        // Both two-factor branches build the same SDK config from the process id
                        // and this screen's Config. An empty access token is passed as null.
                        val processId = process.authProcessId
                        // The logger is set before the intent is built and launched, so the
                        // confirmation screen starts with the logger given here, which may be
                        // null.
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(twoFaAnalyticsLogger)
                        val intent = EvtaTiaTwoFa.confirm(
                            context,
                            ru.evtatia.sdk.two_fa.Config(
                                processId,
                                config.apiHost,
                                config.accessToken?.takeIf { it.isNotEmpty() },
                                config.confirmationHelpActionVisible,
                                config.style,
                            )
                        )
                        // The result comes back to the launcher's callback in EmailEnterRoute.
                        // RESULT_OK sends TwoFaConfirmed, and any other result navigates back.
                        twoFaLauncher.launch(intent)
                    }

                    is Require2faPhone -> {
                        // This is the same as the email branch; only the process type differs.
                        val processId = process.authProcessId
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(twoFaAnalyticsLogger)
                        val intent = EvtaTiaTwoFa.confirm(
                            context,
                            ru.evtatia.sdk.two_fa.Config(
                                processId,
                                config.apiHost,
                                config.accessToken?.takeIf { it.isNotEmpty() },
                                config.confirmationHelpActionVisible,
                                config.style,
                            )
                        )
                        twoFaLauncher.launch(intent)
                    }

                    else -> {
                        // Any other registration step is handed to the router, which opens its
                        // screen for this route.
                        authRouter.processError(process, route)
                    }
                }
            }

            is ResetProcess -> authRouter.resetProcess()
        }
    }
}
