/*
 * Turns each phone-entry effect into a UI or navigation action. An effect may set Compose state
 * holders that the screen observes, emit a notice through the shared presenter flow, or record the
 * phone on the shared result data and hand control to the router. A registration step that needs a
 * second factor leaves this screen through the two-factor activity launcher instead of the router.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faPhone
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.ProcessingEvent
import ru.evtatia.sdk.auth.phone.enter.BackEvent
import ru.evtatia.sdk.auth.phone.enter.ShowCountries
import ru.evtatia.sdk.auth.phone.enter.ShowError
import ru.evtatia.sdk.auth.phone.enter.ShowNextStep
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.phone.enter.ResendCodeEvent
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter.showError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

internal class PhoneEnterEventHandler(
    private val presenter: MutableSharedFlow<Notice>,
    private val errorMessageResolver: ErrorMessageResolver,
    private val router: AuthRouter,
    private val onBack: () -> Unit,
    private val showProgress: MutableState<Boolean?>,
    private val prefilledCountry: MutableState<CountryCallingCode?>,
    private val showError: MutableState<Boolean?>,
    private val resendScreen: MutableState<WaitConfirmationBottomSheetData?>,
    private val resultData: ResultData,
    private val enterRoute: AuthRoute.PhoneEnter,
    private val analyticsLogger: AnalyticsLogger?,
    private val twoFaLauncher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val config: Config
) {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend operator fun invoke(effect: PhoneEnterEffect) {
        when (effect) {
            is ShowCountries -> {
                // Choosing a country sets the progress flag and stores the chosen country as the
                // screen's prefill value.
                showProgress.value = true
                prefilledCountry.value = effect.selectedCountry
            }

            is ProcessingEvent -> {
                showError.value = true
            }

            is ShowError -> {
                // Failures are checked in this order: an expired registration process sets the
                // error flag, a too-frequent resend opens the wait bottom sheet, and anything else
                // becomes a notice with text from the resolver. Each branch repeats the cast after
                // its own type check on the failure.
                if (effect.failure is FeatureFailure &&
                    (effect.failure as FeatureFailure).error is RegistrationProcessError.ProcessExpired
                ) {
                    showError.value = true
                } else if (effect.failure is FeatureFailure &&
                    (effect.failure as? FeatureFailure)?.error is ErrorTooFrequentlyResend
                ) {
                    // The bottom sheet gets the error's nextResendFrom value unchanged.
                    resendScreen.value = WaitConfirmationBottomSheetData(
                        ((effect.failure as FeatureFailure).error as ErrorTooFrequentlyResend).nextResendFrom
                    )
                } else {
                    showError(presenter, errorMessageResolver.getFailureMessage(effect.failure))
                }
            }

            is ShowNextStep -> {
                // The phone is stored on the shared result data before navigating, so it is set
                // whichever screen comes next.
                resultData.phone = effect.phone

                router.navigateToNextStep(effect.process, route = enterRoute)
            }

            is ShowNextRegistrationStep -> {
                resultData.phone = effect.phone
                // Only Require2faEmail and Require2faPhone give an authProcessId here. Any other
                // process yields null and goes to the router.
                val authProcessId = when (val process = effect.process) {
                    is Require2faEmail -> process.authProcessId
                    is Require2faPhone -> process.authProcessId
                    else -> null
                }
                if (authProcessId != null) {
                    // The analytics logger is registered with the two-factor module before launch,
                    // so events raised during confirmation can reach it. A null logger is passed
                    // as it is.
                    EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
                    twoFaLauncher.launch(
                        EvtaTiaTwoFa.confirm(
                            context,
                            ru.evtatia.sdk.two_fa.Config(
                                authProcessId,
                                config.apiHost,
                                config.accessToken.takeIf { !it.isNullOrEmpty() },
                                config.confirmationHelpActionVisible,
                                config.style,
                            )
                        )
                    )
                } else router.navigateToNextRegistrationStep(effect.process, route = enterRoute)
            }

            is ResendCodeEvent -> router.resendCode()
            is BackEvent -> onBack()
        }
    }
}
