/*
 * Password text edit; the store forwards its value as PasswordChanged.
 */
package pelrozo

data class OnPasswordChanged(
    val value: String,
) : PelroZoEvent
