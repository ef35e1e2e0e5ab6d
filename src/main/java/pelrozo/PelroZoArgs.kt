/*
 * Bundle arguments for the screen, copied into initial state and the store.
 */
package pelrozo

data class PelroZoArgs(
    val email: String,
    val purgeAfter: String?,
    val canRestore: Boolean,
)
