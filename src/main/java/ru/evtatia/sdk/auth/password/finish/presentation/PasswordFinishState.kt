package ru.evtatia.sdk.auth.password.finish.presentation

/** The password-changed step's states as its screen draws them. */
sealed interface PasswordFinishState

data object PasswordFinishContentState : PasswordFinishState

data object PasswordFinishErrorState : PasswordFinishState
