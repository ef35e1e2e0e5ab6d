package ru.evtatia.sdk.kassa.payments.model

/**
 * A payment method as the option list keeps the user's pick ([PaymentMethodInfo] is the saved
 * method the repeat payment shows).
 */
interface PaymentMethodModel
