package spay.payment

/**
 * Common type the payment classes of this package extend (HelpersState, RedirectToBank,
 * ShowLoading, DefaultBazObject, DefaultQuuxObject...); the shrinker merged their original base
 * under this name, so it holds no members of its own.
 */
abstract class CardInfo
