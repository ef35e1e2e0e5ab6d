package spay.payment

/**
 * Common type the payment classes of this package extend (AskForFullEmission2, BnplResult,
 * HandleWebViewAuthorizationWithPhoneNumber, SpasiboBonusesResult, DefaultPolicy...); the shrinker
 * merged their original base under this name, so it holds no members of its own.
 */
abstract class SectionBase
