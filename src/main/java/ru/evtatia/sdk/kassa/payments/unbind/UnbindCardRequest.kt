package ru.evtatia.sdk.kassa.payments.unbind

import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails

/** The unbind screen's request to unbind [linkedCard], with the payment option it belongs to. */
data class UnbindCardRequest(val linkedCard: LinkedCard, val cardOption: PaymentOptionDetails)
