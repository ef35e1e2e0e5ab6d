/*
 * Auth outcome holding the HTTP status code and the raw body, if any.
 */
package id

data class ServerError(
    val code: Int,
    val body: String?,
) : AuthResult()
