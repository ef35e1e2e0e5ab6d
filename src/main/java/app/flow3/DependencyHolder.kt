package app.flow3

import app.handler.ActionHandler
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow

/**
 * What a sign-in step's reducer commands capture (R8 merged the command lambdas' captures into one
 * class, so each command reads the slots it needs): the store's [stateHandler] (show a state, answer
 * the next action) and [effectHandler] (hand an effect to the screen), the march RuntimeScope's
 * handlers, and the step's [interactor] (the new-password and e-mail code commands' PasswordRecoveryFlow,
 * D_2.java:204's fourth argument). Only the slots the built commands read are here;
 * kotlin/jvm/internal/D_2 (out) builds the holder with more (the action source, its analytics, a kind).
 */
class DependencyHolder(
    val stateHandler: Any?,
    val effectHandler: Any?,
    val interactor: Any? = null,
) {
    /** The state handler as the accept-terms commands name it. */
    val effect: Any? get() = stateHandler

    /** The effect handler as the new-password, SMS-code and e-mail code commands name it. */
    val actionHandler: ActionHandler get() = effectHandler as ActionHandler

    /** The step's interactor as the e-mail code commands name it (ConfirmLambda; EmailConfirmSubmitContinuation). */
    internal val flow: PasswordRecoveryFlow get() = interactor as PasswordRecoveryFlow
    val instance: Any? get() = interactor

    /** The state handler as the SMS-code commands name it (ConfirmCodeEffect: an effect.EffectFunction). */
    val effectFunction: Any? get() = stateHandler

    /** The interactor as the SMS-code commands name it (ConfirmInputEffect: a PasswordRecoveryFlow). */
    val recoveryFlow: Any? get() = interactor

    /** The interactor as the phone-entry command names it (ProcessResultCoroutine.kt:28, :38: a PasswordRecoveryFlow). */
    val passwordRecoveryFlow: Any? get() = interactor

    /** The interactor as the e-mail step's command names it (ProcessCommandContinuation.kt: an EmailEnterProcessor). */
    internal val processor: ru.evtatia.sdk.auth.email.enter.impl.EmailEnterProcessor get() = interactor as ru.evtatia.sdk.auth.email.enter.impl.EmailEnterProcessor
}
