/*
 * Wraps a Throwable as a ProfileState; toString() prints it as "Error(t=...)".
 */
package app.profile

data class ErrorState(val t: Throwable) : ProfileState {
    override fun toString(): String = "Error(t=$t)"
}
