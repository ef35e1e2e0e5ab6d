package spay.sdk.domain.model.response

/**
 * The signed-in payer's name as the bank-pay SDK's session holds it. Declared in no first-commit
 * file: only the members SeamlessLoginCoroutine.kt reads (the "firstName L." of the seamless login
 * button).
 */
data class UserInfo(val firstName: String, val lastName: String)
