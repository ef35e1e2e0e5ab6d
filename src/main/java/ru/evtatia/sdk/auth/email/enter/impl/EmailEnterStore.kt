package ru.evtatia.sdk.auth.email.enter.impl

import app.flow3.DependencyHolder
import app.validation.EmailValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.enter.Content
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEvent
import ru.evtatia.sdk.auth.email.enter.Loading
import ru.evtatia.sdk.auth.email.enter.ResetProcess
import ru.evtatia.sdk.auth.email.enter.ScreenState
import ru.evtatia.sdk.auth.email.enter.ShowFailureEffect
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess
import viewmodel.ScreenViewModel

/**
 * The registration's e-mail step store behind EmailEnterRoute: the prefilled e-mail (the route's,
 * else the host's [prefilledEmail], as the route fills the field) and each edit become the Content (with the address's validity), "continue" sends the e-mail to the
 * registration (Loading meanwhile, one request at a time), and the two-factor SDK's OK asks the
 * registration for its next step (handed on by the first commit's runSetEmail, SetEmailContinuation.kt).
 * The answers are the effects EmailEnterEffectHandler plays.
 */
internal class EmailEnterStore(
    private val registration: RegistrationClient,
    private val scope: CoroutineScope,
    private val prefilledEmail: String? = null,
    private val isValidEmail: (String) -> Boolean = EmailValidator(),
) : ScreenViewModel<ScreenState, EmailEnterAction, EmailEnterEvent> {
    private val state = MutableStateFlow<ScreenState>(Content("", false))
    // A channel keeps an effect until the route's collector takes it (it restarts on recomposition).
    private val effectChannel = Channel<EmailEnterEvent>(Channel.BUFFERED)
    override val states: Flow<ScreenState> = state
    override val effects: Flow<EmailEnterEvent> = effectChannel.receiveAsFlow()
    override val exceptions = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    private val content get() = (state.value as? Loading)?.content ?: state.value as Content

    override fun send(action: EmailEnterAction) {
        when (action) {
            is EmailEnterAction.Init -> (action.route.prefilledEmail ?: prefilledEmail)?.let(::edit)
            is EmailEnterAction.EmailChanged -> edit(action.value)
            is EmailEnterAction.Submit -> content.email.trim().let { email ->
                proceed(email) { registration.setEmail(action.route.processId, email) }
            }
            is EmailEnterAction.TwoFaConfirmed -> proceed(content.email.trim()) { registration.check(action.route.processId) }
            EmailEnterAction.Reset -> effectChannel.trySend(ResetProcess.INSTANCE)
        }
    }

    private fun edit(email: String) {
        if (state.value !is Loading) state.value = Content(email, isValidEmail(email.trim()))
    }

    private fun proceed(email: String, step: suspend () -> Result<RegistrationProcess>) {
        if (state.value is Loading) return
        val before = content
        state.value = Loading(before)
        scope.launch {
            step().fold(
                // The first commit's command pairs the process with the loading state's e-mail.
                onSuccess = { DependencyHolder(null, effectChannel::send).runSetEmail(SendEmailRegistrationSuccess(it), Loading(Content(email, before.emailIsValid))) },
                onFailure = { if (it is Failure) effectChannel.send(ShowFailureEffect(it)) else exceptions.emit(it) },
            )
            state.value = before
        }
    }
}
