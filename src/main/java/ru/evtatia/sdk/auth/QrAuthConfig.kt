package ru.evtatia.sdk.auth

/** The host's settings of the QR sign-in: the success subtitle that replaces the default one. */
data class QrAuthConfig(val authQrSuccessSubtitle: String?)
