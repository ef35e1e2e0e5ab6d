package spay.sdk.domain.model

/**
 * The helper scenario a payment session keeps (ViewModelState.kt:39). Declared in no first-commit
 * file; no file reads a member of it.
 */
class HelperScenario
