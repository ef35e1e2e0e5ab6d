/*
 * Login screen state: field values, loading flag, and general and per-field errors.
 */
package app.error

data class State(
    val email: String,
    val password: String,
    val isLoading: Boolean,
    val errorMessage: String?,
    val emailFieldError: String?,
    val passwordFieldError: String?
)
