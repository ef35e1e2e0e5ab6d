package spay.payment

/**
 * Common type of the requests the payment screen sends to its effect handler (e.g. handle the
 * payment-token status); the handler switches over the subclasses.
 */
sealed class EffectRequest
