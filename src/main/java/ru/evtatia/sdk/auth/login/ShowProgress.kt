package ru.evtatia.sdk.auth.login

/** The request runs: the handler only switches the progress on, the next effect replaces the screen. */
data object ShowProgress : LoginEffect()
