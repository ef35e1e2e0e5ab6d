package ru.evtatia.sdk.auth.email.confirm.presentation

/**
 * The e-mail code step's state before its first content, for which [EmailConfirmBody] draws nothing.
 * Declared in no file of the first commit: written from that use, a state with no data.
 */
internal object EmailConfirmLoadingState : EmailConfirmState
