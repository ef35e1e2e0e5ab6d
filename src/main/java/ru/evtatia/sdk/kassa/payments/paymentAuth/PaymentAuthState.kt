package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * What the payment-auth (SMS code) step shows; its reducer (ui/screens/ScreenLambda) maps it with
 * a ProcessAuthAction. Its states are partly Java classes (LoadingState), so it stays an open
 * base rather than a sealed one.
 */
abstract class PaymentAuthState
