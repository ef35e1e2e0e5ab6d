package ru.evtatia.sdk.auth.email.confirm

/** The e-mail code step's resend and cancel clicks (RouteEventFunction ids 0 and 2). */
data object EmailConfirmResendRequested

data object EmailConfirmCancelled
