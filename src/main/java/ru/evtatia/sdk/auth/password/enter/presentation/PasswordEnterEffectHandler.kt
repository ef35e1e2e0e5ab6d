/*
 * Turns each password-entry effect into one side effect: a failure notice on the notice host, a
 * loading flag, a support email, navigation to the next process step, or closing the auth flow.
 * handle is the only entry point, and it is a suspend function, so callers must run it in a
 * coroutine.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import notice.createNotice
import ui.ComposeState as NoticeHost
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEvent
import ru.evtatia.sdk.auth.password.enter.ShowFailure
import ru.evtatia.sdk.auth.password.enter.ShowNextStep
import ru.evtatia.sdk.auth.qrAuth.navigation.sendEmail
import ru.evtatia.sdk.auth.router.PasswordEnter
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/** Class that handles effects of the password enter screen */
internal class PasswordEnterEffectHandler(
    private val sink: NoticeHost,
    private val resourceMapper: ErrorMessageResolver,
    private val context: Context,
    private val config: Config,
    private val router: AuthRouter,
    private val route: PasswordEnter,
    private val loadingState: MutableState<Boolean>
) {

    /**
     * Dispatches on the runtime type of the effect, so exactly one branch runs per call; the
     * failure is turned into text by the resolver before it is wrapped as a notice.
     */
    suspend fun handle(effect: PasswordEnterEffect) {
        when (effect) {
            is ShowFailure -> sink.emit(createNotice(resourceMapper.getFailureMessage(effect.failure)))

            is PasswordEnterEffect.ShowLoading -> loadingState.value = true
            is PasswordEnterEffect.ShowSupport -> {
                // The notice host goes to sendEmail along with the configured support address.
                // Nothing in this class ever sets loadingState back to false.
                sendEmail(context, config.supportEmail, sink)
            }

            is ShowNextStep -> router.navigateToProcess(effect.process, route)
            is PasswordEnterEvent -> router.finish()
        }
    }
}
