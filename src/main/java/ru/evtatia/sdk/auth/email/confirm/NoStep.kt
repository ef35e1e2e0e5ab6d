package ru.evtatia.sdk.auth.email.confirm

/** CheckExpiration's answer for a process whose code has expired by server time: nothing is sent. */
object NoStep : Constants()
