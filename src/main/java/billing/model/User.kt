package billing.model

/**
 * Данные пользователя
 */
data class User(
    val id: String,
    val email: String,
    val displayName: String?,
    val maxDevices: Int,
    val createdAt: String?,
    val updatedAt: String?,
    val emailVerified: Boolean,
    val locale: String?
)
