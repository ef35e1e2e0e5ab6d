package ru.evtatia.sdk.kassa.payments.extensions

import java.util.Currency
import kotlin.reflect.KProperty

// The currency that the sign-in SDK's formatAmount (AuthComposeKt.kt) writes with a fixed two-decimal pattern and
// its sign appended, instead of the locale's currency format: the SDK's own currency, the rouble (the launcher's
// payments default to "RUB", app/payment/PaymentParams.kt).

object c_2 {
    @JvmField val a: Currency = Currency.getInstance("RUB")
}

/** The rouble sign, read through a property delegate as the caller does: [a] the delegated properties, [b] it. */
object a_2 {
    @JvmField val a: Array<KProperty<*>?> = arrayOfNulls(1)
    @JvmField val b: Sign = Sign

    object Sign {
        @Suppress("UNUSED_PARAMETER")
        fun a(property: KProperty<*>?, thisRef: Any?): CharSequence = "\u20BD"
    }
}
