package ru.evtatia.sdk.auth.finishing.failure

/** The finishing failure screen's clicks (RouteEventFunction ids 4-7). */
data object FinishingFailureDismiss

data object FinishingFailureExit

data object FinishingFailureReport

data object FinishingFailureRetry
