package spay.payment

/**
 * The pay sheet's error after a failed content load (ContentLoadCoroutine.kt:24), handed on inside
 * HandleRevokeTokenResult like RevokeSuccess on success. Declared in no first-commit file; only its
 * one argument, the request's follow-up [payload].
 */
internal class ShowError(val payload: SuspendableAction) : AmountFormatter()
