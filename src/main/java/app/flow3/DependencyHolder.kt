package app.flow3

/**
 * What a sign-in step's reducer commands capture (R8 merged the command lambdas' captures into one
 * class, so each command reads the slots it needs): the store's [stateHandler] (show a state, answer
 * the next action) and [effectHandler] (hand an effect to the screen), the march RuntimeScope's
 * handlers, and the step's [interactor] (the new-password commands' PasswordRecoveryFlow). Only the
 * slots the built commands read are here; kotlin/jvm/internal/D_2 (out) builds the holder with more
 * (the action source, its analytics, a kind).
 */
class DependencyHolder(
    val stateHandler: Any?,
    val effectHandler: Any?,
    val interactor: Any? = null,
) {
    /** The state handler as the accept-terms commands name it. */
    val effect: Any? get() = stateHandler

    /** The state handler as the SMS-code commands name it (ConfirmCodeEffect: an effect.EffectFunction). */
    val effectFunction: Any? get() = stateHandler

    /** The interactor as the SMS-code commands name it (ConfirmInputEffect: a PasswordRecoveryFlow). */
    val recoveryFlow: Any? get() = interactor

    /** The effect handler as the new-password and SMS-code commands name it (an app.handler.ActionHandler). */
    val actionHandler: Any? get() = effectHandler
}
