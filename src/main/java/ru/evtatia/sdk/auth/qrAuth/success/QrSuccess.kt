package ru.evtatia.sdk.auth.qrAuth.success

/** The QR sign-in success screen's only way out: the approval is done and the host gets RESULT_OK. */
sealed interface QrSuccess {
    data object Finish : QrSuccess
}
