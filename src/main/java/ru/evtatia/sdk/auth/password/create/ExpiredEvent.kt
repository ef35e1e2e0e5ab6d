package ru.evtatia.sdk.auth.password.create

/** The process expired: the screen shows its reset-process dialog instead of an error text. */
internal data object ExpiredEvent : PasswordCreateEffect()
