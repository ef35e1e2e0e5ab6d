package ru.evtatia.sdk.auth.email.confirm

/**
 * Common type of the steps exchanged inside email.confirm (ConfirmEmailFail,
 * SendAnalyticsForScreen, Forgot, CodeInvalid, ...); its name is the one the subclasses extend.
 */
abstract class Constants : ConfirmAction()
