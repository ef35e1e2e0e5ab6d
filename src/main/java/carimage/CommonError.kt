/*
 * Error state with a message, rendered with no action button.
 */
package carimage

data class CommonError(
    val msg: String
) : ErrorState(msg)
