package billing.model

/**
 * Параметры входа
 */
data class LoginParams(
    val email: String,
    val password: String
)
