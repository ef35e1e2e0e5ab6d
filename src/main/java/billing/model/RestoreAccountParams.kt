package billing.model

/**
 * Параметры восстановления аккаунта
 */
data class RestoreAccountParams(
    val email: String,
    val password: String
)
