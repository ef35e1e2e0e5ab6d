package billing.model

/**
 * Пара токенов аутентификации
 */
data class Tokens(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Int
)
