package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * The checkout's payment-auth use case over its process-auth and token repositories, the current
 * user and the error reporter; ProviderFactory6 (kind 2) builds it from those four values.
 */
class B_2(
    val processPaymentAuthRepository: w_2,
    val currentUserRepository: ru.evtatia.sdk.kassa.payments.payment.b_2,
    val paymentAuthTokenRepository: q0_2,
    val errorReporter: ru.evtatia.sdk.kassa.payments.metrics.s_2
)
