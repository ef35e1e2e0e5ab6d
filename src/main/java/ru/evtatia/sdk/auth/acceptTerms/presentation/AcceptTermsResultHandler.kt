package ru.evtatia.sdk.auth.acceptTerms.presentation

import X9.n_2
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEffect
import ru.evtatia.sdk.auth.acceptTerms.ShowEnrollment
import ru.evtatia.sdk.auth.acceptTerms.ShowError
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

class AcceptTermsResultHandler(
    private val scope: n_2,
    private val errorMapper: ErrorMessageResolver,
    private val router: AuthRouter,
    private val terms: AuthRoute.AcceptTerms
) {
    suspend fun handle(effect: AcceptTermsEffect) {
        when (effect) {
            is ShowEnrollment -> {
                // Routing gets the process from the effect together with the terms route this
                // handler was built with.
                router.route(effect.process, terms)
            }

            is ShowError -> {
                // The failure is turned into a user-facing message first, then shown through
                // scope.
                ErrorPresenter.show(scope, errorMapper.getFailureMessage(effect.failure))
            }
        }
    }
}
