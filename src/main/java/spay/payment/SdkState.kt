package spay.payment

/**
 * The state SPayViewModel4.stateFlow starts from (`SdkState(null)`, SPayViewModel4.kt:12). Declared in
 * no first-commit file: only the one-argument constructor used.
 */
class SdkState(val value: Any?)
