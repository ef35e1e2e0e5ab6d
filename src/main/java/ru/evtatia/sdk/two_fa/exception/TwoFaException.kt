package ru.evtatia.sdk.two_fa.exception

/** Why a two-factor request failed, as app/classfile/ServiceAdapter.kt:529 maps an error answer. */
abstract class TwoFaException(message: String? = null) : Exception(message)
