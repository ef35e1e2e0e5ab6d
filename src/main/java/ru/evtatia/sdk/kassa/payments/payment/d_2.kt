package ru.evtatia.sdk.kassa.payments.payment

/** A holder of the checkout's payment list; app/di/SdkProvider kind 4 starts it with an empty [b]. */
class d_2 {
    @JvmField
    var b: List<*>? = null
}
