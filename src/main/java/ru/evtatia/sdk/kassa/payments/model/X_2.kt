package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/** A payment option's fees as the checkout shows them (Fee.toCheckoutFee): the service's and the counterparty's. */
data class X_2(val service: Amount?, val counterparty: Amount?)
