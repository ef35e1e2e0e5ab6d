package spay.payment

/**
 * Common type the payment classes of this package extend (AskForFullEmission2, BnplResult,
 * HandleWebViewAuthorizationWithPhoneNumber, SpasiboBonusesResult, DefaultPolicy...); the shrinker
 * merged their original base under this name, so it holds no members of its own.
 */
abstract class SectionBase {
    /** The item app/ui/compose3/PayStateLambda.kt:167 reads; no file shows what a section holds. */
    open val item: Any? get() = null
}
