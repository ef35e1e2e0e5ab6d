package pelrozo

/**
 * Immutable screen state; new copies come from the reducer after each dispatched message.
 */
data class PelroZoScreenState(
    val email: String,
    val purgeAfterFormatted: String?,
    val canRestore: Boolean,
    val needPasswordInput: Boolean,
    val password: String,
    val passwordFieldError: String?,
    val isLoading: Boolean,
    val errorMessage: String?,
)
