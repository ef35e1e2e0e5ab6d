/*
 * Carries the Throwable of an UpdateResult, and toString labels it Failed.
 */
package app.update

data class FailedUpdateResult(
    val cause: Throwable,
) : UpdateResult {
    override fun toString(): String = "Failed(cause=$cause)"
}
