package ru.evtatia.sdk.auth.finishing.failure

/**
 * The finishing failure screen's one-off effects, as FailureEffectHandler plays them: the support
 * sheet, a call or an e-mail to support, and closing the flow.
 */
sealed class Effect

/** Opens the support sheet (the route's sheet flag). */
data object FinishingEffect : Effect()

/** Dials the support phone. */
data object RestoredBaseline : Effect()

/** Writes to the support e-mail. */
data object CheckState : Effect()

/** Closes the flow (with the entry activity's own close when that activity hosts it). */
data object CanTraceCommand : Effect()
