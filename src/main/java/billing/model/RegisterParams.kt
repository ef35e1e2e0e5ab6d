package billing.model

/**
 * Параметры регистрации
 */
data class RegisterParams(
    val email: String,
    val password: String,
    val displayName: String?
)
