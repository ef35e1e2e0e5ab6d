package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import ru.evtatia.sdk.auth.api.model.Failure

/** The QR sign-in failure step's state: why it failed (null when it was canceled). */
data class FailureContent(val failure: Failure?)
