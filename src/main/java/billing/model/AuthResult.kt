package billing.model

/**
 * Ответ на вход/регистрацию
 */
data class AuthResult(
    val user: User,
    val tokens: Tokens
)
