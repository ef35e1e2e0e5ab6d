package ru.evtatia.sdk.auth.qrAuth.failure

/** The QR sign-in failure screen's dismiss and retry (RouteEventFunction). */
data object QrAuthFailureDismiss

data object QrAuthFailureRetry
