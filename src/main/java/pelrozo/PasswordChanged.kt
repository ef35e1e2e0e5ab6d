/*
 * A PelroZoMessage carrying one password string.
 */
package pelrozo

data class PasswordChanged(val value: String) : PelroZoMessage
