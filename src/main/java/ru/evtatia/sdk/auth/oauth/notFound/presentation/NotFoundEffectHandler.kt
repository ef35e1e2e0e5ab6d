package ru.evtatia.sdk.auth.oauth.notFound.presentation

import X9.n_2
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundEvent2
import ru.evtatia.sdk.auth.oauth.notFound.ShowFailure
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextStep
import ru.evtatia.sdk.auth.qrAuth.info.presentation.showError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Handles one command from the OAuth not-found screen. It is suspend, so it must be called from a
 * coroutine.
 */
internal suspend fun ru.evtatia.sdk.auth.oauth.notFound.presentation.NotFoundEffectHandler(
    commandHandler: AuthRouter,
    errorMessageResolver: ErrorMessageResolver,
    route: AuthRoute.OauthNotFound,
    command: NotFoundEvent2,
) {
    // Each command maps to exactly one action. The current route is passed with both next-step
    // kinds, and a failure is turned into text before showError.
    when (command) {
        is ShowNextStep -> commandHandler.showNextStep(command.nextProcess, route)
        is ShowNextRegistrationStep -> commandHandler.showNextRegistrationStep(command.nextProcess, showProcess = route)
        is ShowFailure -> showError(errorMessageResolver.getFailureMessage(command.failure))
    }
}
