package ru.evtatia.sdk.auth.password.create

/** The new-password step's back (RouteEventFunction). */
data object PasswordCreateBack
