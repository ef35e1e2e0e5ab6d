package ru.evtatia.sdk.auth.email.confirm

/**
 * Common type of the results in email.confirm; handlers switch over the subclasses in this
 * package.
 */
sealed class CodeResult
