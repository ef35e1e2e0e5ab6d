package ru.evtatia.sdk.auth.login

/** The user left the identifier step: the router ends the flow. */
data object CloseScreen : LoginEffect()
