/*
 * Turns each PhoneConfirmEvent into one side effect: a router call, a write to a Compose state
 * owned by the screen, a notice on the shared flow, or the help callback. The caller creates the
 * handler, keeps it, and holds the same MutableState objects, so writes made here trigger
 * recomposition there.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.phone.confirm.ConfirmCodeExpired
import ru.evtatia.sdk.auth.phone.confirm.ConfirmCodeSent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmClosed
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmEvent
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter.showError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

/**
 * Обработчик событий подтверждения номера телефона.
 */
internal class PhoneConfirmEventHandler(
    private val repository: MutableSharedFlow<Notice>,
    private val failureMapper: ErrorMessageResolver,
    private val resultData: ResultData,
    private val route: AuthRoute.PhoneConfirm,
    private val router: AuthRouter,
    private val onHelp: () -> Unit,
    private val waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    private val isLoading: MutableState<Boolean>,
) {
    suspend fun handle(event: PhoneConfirmEvent) {
        // Each event subtype has its own branch, and each branch has exactly one outcome.
        when (event) {
            is ConfirmCodeExpired -> {
                router.close()
            }
            is ConfirmCodeSent -> {
                // Setting this flag makes the screen show ResetProcessDialog. The dialog's confirm
                // action sets it back to false.
                isLoading.value = true
            }
            is ShowFailure -> {
                val domainFailure = event.failure
                // The safe cast yields null for a failure that is not a FeatureFailure, so such
                // failures take the else branch.
                val error = (domainFailure as? FeatureFailure)?.error
                // Only a too-frequent resend error opens the wait sheet, which receives
                // error.nextResendFrom. Every other failure becomes a text notice built from
                // failureMapper.
                if (error is ErrorTooFrequentlyResend) {
                    waitConfirmState.value =
                        WaitConfirmationBottomSheetData(error.nextResendFrom)
                } else {
                    showError(repository, failureMapper.getFailureMessage(domainFailure))
                }
            }
            is ShowNextStep -> {
                // The phone number is stored in resultData before navigation is requested, so it
                // is already set when the next process starts.
                resultData.phone = route.phone
                router.navigateToProcess(event.process, route)
            }
            is ConfirmClosed -> {
                // Closing the confirmation calls the help callback, not the router.
                onHelp()
            }
        }
    }
}
