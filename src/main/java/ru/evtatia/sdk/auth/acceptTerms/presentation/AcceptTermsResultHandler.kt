/*
 * Handles an accept-terms effect by navigating for enrollment or by posting an error notice to the
 * shared flow.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEffect
import ru.evtatia.sdk.auth.acceptTerms.ShowEnrollment
import ru.evtatia.sdk.auth.acceptTerms.ShowError
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.AcceptTerms
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

internal class AcceptTermsResultHandler(
    private val scope: MutableSharedFlow<Notice>,
    private val errorMapper: ErrorMessageResolver,
    private val router: AuthRouter,
    private val terms: AcceptTerms
) {
    /**
     * ShowEnrollment hands its process and the stored terms to the router. ShowError turns the
     * failure into text with the resolver, then passes that text and the notice flow to
     * ErrorPresenter.
     */
    suspend fun handle(effect: AcceptTermsEffect) {
        when (effect) {
            is ShowEnrollment -> {
                router.route(effect.process, terms)
            }

            is ShowError -> {
                ErrorPresenter.showError(scope, errorMapper.getFailureMessage(effect.failure))
            }
        }
    }
}
