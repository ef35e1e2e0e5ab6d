/*
 * A PelroZoMessage carrying one error message string.
 */
package pelrozo

data class RestoreError(val message: String) : PelroZoMessage
