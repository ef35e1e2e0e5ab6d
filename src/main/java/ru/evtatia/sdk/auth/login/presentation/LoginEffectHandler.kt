/*
 * Turns each login effect into a side effect: a progress flag, closing the screen, routing to a
 * confirmation step, an auto-enrollment callback, a wait-before-resend sheet, or an error notice
 * emitted through the shared flow. Failures are sorted by type and error so that the most specific
 * handling wins, and the message resolver is the fallback.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.login.CloseScreen
import ru.evtatia.sdk.auth.login.LoginEffect
import ru.evtatia.sdk.auth.login.ShowFailure
import ru.evtatia.sdk.auth.login.ShowProcess
import ru.evtatia.sdk.auth.login.ShowProgress
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

/**
 * Обработчик эффектов в сценарии авторизации по телефону/почте
 */
internal class LoginEffectHandler(
    private val router: AuthRouter,
    private val enterRoute: AuthRoute.LoginEnter,
    private val config: Config,
    private val onAutoEnroll: () -> Unit,
    private val effectScope: MutableSharedFlow<Notice>,
    private val errorMapper: ErrorMessageResolver,
    private val context: Context,
    private val waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    private val progressState: MutableState<Boolean>,
    private val resultData: ResultData
) {
    /**
     * Each effect kind is handled once, and no branch returns a value.
     */
    suspend fun handle(effect: LoginEffect) {
        when (effect) {
            is ShowProgress -> {
                // The handler only ever raises the progress flag and never clears it.
                progressState.value = true
            }

            is CloseScreen -> {
                router.close()
            }

            is ShowProcess -> {
                // Phone processes are passed on unchanged after recording the phone number. Email
                // processes are replaced with a copy carrying the effect's session id.
                var process: LoginProcess = effect.process
                if (process is LoginProcessConfirmPhone) {
                    resultData.phone = process.phone
                } else if (process is LoginProcessConfirmEmail) {
                    process = process.copy(sessionId = effect.sessionId)
                }
                // Every process, of any subtype, opens with the login entry route as its origin.
                router.openProcess(process, enterRoute)
            }

            is ShowFailure -> when (val failure = effect.failure) {
                is IllegalParametersFailure ->
                    if (failure.parameterNames?.contains("value") == true) {
                        // A null parameter list counts as not naming "value", so such failures
                        // fall through to the resolver message.
                        ErrorPresenter.showError(effectScope, context.getString(R.string.auth_login_illegal_value_error))
                    } else {
                        ErrorPresenter.showError(effectScope, errorMapper.getFailureMessage(failure))
                    }

                is FeatureFailure ->
                    if (config.getEnableAutoEnrollment() && failure.error is ErrorAccountNotFound) {
                        // Auto-enrollment replaces the error message only when the config enables
                        // it and the account was not found.
                        onAutoEnroll.invoke()
                    } else if (failure.error is ErrorTooFrequentlyResend) {
                        // A too-frequent resend shows a wait sheet holding the next allowed time
                        // instead of an error notice.
                        val time = (failure.error as ErrorTooFrequentlyResend).nextResendFrom
                        waitConfirmState.value = WaitConfirmationBottomSheetData(time)
                    } else {
                        // Any other feature error and every remaining failure type use the
                        // resolver's message.
                        ErrorPresenter.showError(effectScope, errorMapper.getFailureMessage(failure))
                    }

                else ->
                    ErrorPresenter.showError(effectScope, errorMapper.getFailureMessage(failure))
            }
        }
    }
}
