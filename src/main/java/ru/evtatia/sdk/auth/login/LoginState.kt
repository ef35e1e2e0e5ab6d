package ru.evtatia.sdk.auth.login

/** The login step's store states: the entered login, and the same login while it is sent. */
sealed class LoginState

data class LoginContent(val login: String) : LoginState()

data class LoginProgress(val login: String) : LoginState()
