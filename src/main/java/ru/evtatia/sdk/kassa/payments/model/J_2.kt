package ru.evtatia.sdk.kassa.payments.model

/** A payment-option list state; app/di/SdkProvider kind 5 builds the empty one, J_2(null, false, false). */
class J_2(
    @JvmField val a: Any?,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
)
