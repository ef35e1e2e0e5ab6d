package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

/** A sum of money as the checkout shows and charges it: exact decimal [value] in [currency]. */
data class Amount(
    val value: BigDecimal,
    val currency: Currency,
) : Serializable
