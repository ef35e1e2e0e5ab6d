package spay.sdk.domain.model

/**
 * The anti-fraud data a payment session keeps (ViewModelState.kt:38, cleared with the session at :244).
 * Declared in no first-commit file; no file reads a member of it.
 */
class FraudMonInfo
