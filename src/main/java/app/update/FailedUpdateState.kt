/*
 * Carries the Throwable of an UpdateState, and toString labels it Failed.
 */
package app.update

data class FailedUpdateState(
    val cause: Throwable,
) : UpdateState {
    override fun toString(): String = "Failed(cause=$cause)"
}
