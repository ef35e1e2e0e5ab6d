package ru.evtatia.sdk.auth.login

/** The login step's typed identifier (the field's callback, EmailConfirmActionMapper kind 2). */
data class LoginInputChanged(val text: String)

/** The login step's back (RouteEventFunction ids 9 and 10). */
data object LoginBack
