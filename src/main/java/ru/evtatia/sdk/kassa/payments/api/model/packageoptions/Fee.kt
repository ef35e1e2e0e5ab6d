package ru.evtatia.sdk.kassa.payments.api.model.packageoptions

import java.util.Currency

/** A payment option's fees as the API sends them: the service's and the counterparty's, each may be absent. */
data class Fee(val service: FeeAmount?, val counterparty: FeeAmount?)

/** A fee's sum: the decimal [value] as text, in [currency]. */
data class FeeAmount(val value: String, val currency: Currency)
