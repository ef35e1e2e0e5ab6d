package ru.evtatia.sdk.auth.passport

/**
 * The passport step's single actions that its callbacks send (RouteEventFunction ids 12-18; the
 * ESIA binding's cancelled or empty result, EmailConfirmActionMapper kind 4).
 */
data object CancelledResult

data object PassportBack

data object PassportClose

data object PassportDismiss

data object PassportFailure

data object PassportReopen

data object PassportRetry

data object PassportSuccess

/** Closing the passport with an unchanged account, which the screen's store answers. */
data object CloseForResult
