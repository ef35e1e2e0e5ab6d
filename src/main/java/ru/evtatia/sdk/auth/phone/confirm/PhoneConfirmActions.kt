package ru.evtatia.sdk.auth.phone.confirm

/** The SMS-code step's back and retry clicks (RouteEventFunction). */
data object PhoneConfirmBack

data object PhoneConfirmRetry
