package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.model.J_2

/**
 * The payment-option list's holder (spay's ComponentFactory reads it); app/di/SdkProvider kind 5
 * starts it with an empty [a].
 */
class N_2 {
    @JvmField
    var a: J_2? = null
}
