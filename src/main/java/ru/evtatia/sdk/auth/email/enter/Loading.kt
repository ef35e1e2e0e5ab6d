/*
 * Screen state for loading that wraps a Content, so the email and validity stay available.
 */
package ru.evtatia.sdk.auth.email.enter

internal data class Loading(val content: Content) : ScreenState()
