package ru.evtatia.sdk.auth.qrAuth.success

/** The QR sign-in success screen was shown (ActionDispatcher kinds 3 and 4). */
data object SuccessScreenShown
