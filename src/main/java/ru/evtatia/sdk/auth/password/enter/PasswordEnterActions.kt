package ru.evtatia.sdk.auth.password.enter

/** The password step's back and forgot-password clicks (RouteEventFunction). */
data object PasswordEnterBack

data object PasswordEnterForgot
