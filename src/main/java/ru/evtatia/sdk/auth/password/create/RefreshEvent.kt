package ru.evtatia.sdk.auth.password.create

/**
 * The new-password step's other one-off event, sent by PasswordStateCoroutine's non-zero kind; no
 * file shows the kind started or the event played.
 */
internal data object RefreshEvent : PasswordCreateEffect()
