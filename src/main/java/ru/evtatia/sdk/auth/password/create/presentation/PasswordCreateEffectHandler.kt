/*
 * Turns each password-creation effect into one side effect: it sets a Compose state flag, emits a
 * user notice into a shared flow, or drives AuthRouter navigation. Errors are sorted by type. An
 * expired registration process sets the same flag as ExpiredEvent, a password-requirements
 * violation shows its own title, and any other error falls back to a generic localized message.
 * Both next-step effects store the offers opt-in on ResultData before navigating from the current
 * route.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.ExpiredEvent
import ru.evtatia.sdk.auth.password.create.Finish
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.ShowError
import ru.evtatia.sdk.auth.password.create.ShowFailure
import ru.evtatia.sdk.auth.password.create.ShowNextStep
import ru.evtatia.sdk.auth.password.create.ShowRegistrationNextStep
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.PasswordCreate
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * route is the current password-create destination, and both next-step navigation calls receive
 * it.
 */
internal class PasswordCreateEffectHandler(
    private val interactor: MutableSharedFlow<Notice>,
    private val errorMapper: ErrorMessageResolver,
    private val router: AuthRouter,
    private val resultLiveData: MutableState<Boolean>,
    private val context: Context,
    private val resultData: ResultData,
    private val route: PasswordCreate
) : suspend (PasswordCreateEffect) -> Unit {

    override suspend fun invoke(effect: PasswordCreateEffect) {
        when (effect) {
            is ExpiredEvent -> resultLiveData.value = true
            is ShowError -> {
                val error = effect.error
                // An expired process is handled like ExpiredEvent: it sets the flag instead of
                // showing a notice.
                if (error is RegistrationProcessError.ProcessExpired) {
                    resultLiveData.value = true
                } else if (error is ErrorPasswordRequirementsViolated) {
                    // The violation's own title is shown as it is. On a MutableSharedFlow, emit
                    // can suspend this handler until the notice is accepted.
                    interactor.emit(createNotice(error.title))
                } else {
                    // Every other error type gets the same auth_default_error text, resolved
                    // through context.
                    interactor.emit(createNotice(context.getString(R.string.auth_default_error)))
                }
            }
            is ShowFailure -> {
                // Failures are not matched by type. The ErrorMessageResolver turns them into text,
                // and ErrorPresenter sends that text into the same notice flow.
                val text = errorMapper.getFailureMessage(effect.failure)
                ErrorPresenter.showError(interactor, text)
            }
            is ShowNextStep -> {
                // The checkbox value is written before navigation. The registration branch below
                // keeps the same order.
                resultData.marketingNewsLetterByEmailAccepted = effect.isOffersChecked
                router.navigateToNextStep(effect.process, route)
            }
            is ShowRegistrationNextStep -> {
                resultData.marketingNewsLetterByEmailAccepted = effect.isOffersChecked
                router.navigateToNextRegistrationStep(effect.process, route)
            }
            is Finish -> router.finish()
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
