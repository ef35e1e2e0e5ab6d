/*
 * Wraps an AppUpdate as an UpdateState, and toString labels it Available.
 */
package app.update

data class AvailableUpdate(
    val update: AppUpdate,
) : UpdateState {
    override fun toString(): String = "Available(update=$update)"
}
