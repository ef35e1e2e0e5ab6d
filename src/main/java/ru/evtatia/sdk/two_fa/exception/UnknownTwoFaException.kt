package ru.evtatia.sdk.two_fa.exception

/** Any other two-factor failure (app/classfile/ServiceAdapter.kt:538, :541). */
class UnknownTwoFaException : TwoFaException()
