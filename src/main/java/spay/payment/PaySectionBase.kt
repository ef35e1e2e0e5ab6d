package spay.payment

/**
 * Common type the payment classes of this package extend (PayBindingErrorViewModel,
 * SPayBnplViewModel, SPayViewModel3, SPayViewModel4, PaySection...); the shrinker merged their
 * original base under this name, so it holds no members of its own.
 */
interface PaySectionBase
