package billing.model

/**
 * Параметры смены пароля
 */
data class ChangePasswordParams(
    val currentPassword: String,
    val newPassword: String
)
