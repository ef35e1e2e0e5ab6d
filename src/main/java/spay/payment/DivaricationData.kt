package spay.payment

/**
 * What the pay sheet's choice screen shows for a seamless login: the payer's short name, the
 * subtitle, the login button's text and whether the session's payer data was there. Declared in no
 * first-commit file; written from its one construction (SeamlessLoginCoroutine.kt:57-62).
 */
data class DivaricationData(
    val userName: String,
    val subtitle: String,
    val buttonText: String,
    val isDataValid: Boolean,
)
