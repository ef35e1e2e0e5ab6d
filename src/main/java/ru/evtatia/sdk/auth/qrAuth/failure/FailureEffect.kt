package ru.evtatia.sdk.auth.qrAuth.failure

/**
 * How the QR sign-in failure screen ends: the user closed it ([Canceled]) or the approval could
 * not be done ([Failed]); the host learns which from the activity's result code.
 */
sealed interface FailureEffect

data object Canceled : FailureEffect

data object Failed : FailureEffect
