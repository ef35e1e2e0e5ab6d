package ru.evtatia.sdk.auth.email.enter.presentation

/**
 * isProgress has no default; the other fields start empty, invalid, unchecked and error-free.
 */
internal data class Content(
    val isProgress: Boolean,
    val email: String = "",
    val emailIsValid: Boolean = false,
    val offersIsChecked: Boolean = false,
    val error: String? = null
)
