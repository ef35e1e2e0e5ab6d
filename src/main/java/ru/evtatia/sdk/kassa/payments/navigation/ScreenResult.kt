package ru.evtatia.sdk.kassa.payments.navigation

/**
 * How a checkout screen ended, handed back to the screen that opened it as a fragment result
 * (PaymentAuthFragmentLambda puts it under PAYMENT_AUTH_RESULT_EXTRA). Only the two outcomes that
 * file sends are declared.
 */
enum class ScreenResult {
    SUCCESS,
    CANCEL,
}
