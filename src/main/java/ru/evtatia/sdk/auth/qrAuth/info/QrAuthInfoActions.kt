package ru.evtatia.sdk.auth.qrAuth.info

/** The QR sign-in info screen's clicks (ActionDispatcher kinds 0-2). */
data object ReturnToStart

data object ShowRetry
