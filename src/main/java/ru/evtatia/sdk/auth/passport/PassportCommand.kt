package ru.evtatia.sdk.auth.passport

/**
 * Common type of the commands the passport screen runs in passport; handlers switch over the
 * subclasses in this package.
 */
sealed class PassportCommand
