package spay.payment

/**
 * What a payment sheet's view model hands the step it resumes: the block of an
 * EmissionWithTransformer (SPayViewModel3.kt:20) or the ErrorCaller of a ShowPayBonusesError
 * (SPayBnplViewModel.kt:18). Declared in no first-commit file, and no file calls a member of it.
 */
class SPayInteractor(val step: Any?)
