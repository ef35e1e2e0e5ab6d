package ru.evtatia.sdk.kassa.payments.tokenize

/**
 * The checkout's tokenize use case over the loaded option list, the tokenize repository, the
 * auth-required gateway and the auth token repository; ProviderFactory6 (its last kind) builds it
 * from those four values.
 */
class c_2(
    val getLoadedPaymentOptionListRepository: ru.evtatia.sdk.kassa.payments.payment.c_2,
    val tokenizeRepository: ru.evtatia.sdk.kassa.payments.payment.tokenize.m_2,
    val checkPaymentAuthRequiredGateway: ru.evtatia.sdk.kassa.payments.payment.a_2,
    val paymentAuthTokenRepository: ru.evtatia.sdk.kassa.payments.paymentAuth.q0_2
)
