/*
 * Wraps an exception type name as a SignInService outcome, printed as only that type.
 */
package app.bridge.handlers

data class ExceptionResult(
    val type: String,
) : SignInService {
    override fun toString() = "Exception(type=$type)"
}
