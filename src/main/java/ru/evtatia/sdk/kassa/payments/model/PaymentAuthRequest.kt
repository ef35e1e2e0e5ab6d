package ru.evtatia.sdk.kassa.payments.model

/**
 * What [ru.evtatia.sdk.kassa.payments.paymentAuth.AuthRepository] sends to have a payment
 * authorised. No built file fills or reads its fields yet.
 */
class PaymentAuthRequest
