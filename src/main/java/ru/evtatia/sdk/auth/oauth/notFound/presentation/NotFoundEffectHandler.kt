/*
 * Carries out one NotFoundEvent2 command for the OAuth not-found route as a suspending call. The
 * two step commands pass their process and the current OauthNotFound route to the AuthRouter, and
 * a failure command is turned into a notice.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundEvent2
import ru.evtatia.sdk.auth.oauth.notFound.ShowFailure
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextStep
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.OauthNotFound
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

internal suspend fun NotFoundEffectHandler(
    commandHandler: AuthRouter,
    errorMessageResolver: ErrorMessageResolver,
    notices: MutableSharedFlow<Notice>,
    route: OauthNotFound,
    command: NotFoundEvent2,
) {
    // Each branch handles one command type. ShowFailure first turns its failure into message text
    // through errorMessageResolver, then hands that text and the shared notices flow to
    // ErrorPresenter.
    when (command) {
        is ShowNextStep -> commandHandler.showNextStep(command.process, route)
        is ShowNextRegistrationStep -> commandHandler.showRegistration(command.process, route)
        is ShowFailure -> ErrorPresenter.showError(notices, errorMessageResolver.getFailureMessage(command.failure))
    }
}
