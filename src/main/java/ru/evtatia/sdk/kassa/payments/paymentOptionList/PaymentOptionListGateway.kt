package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.config.ConfigRepository

/** The payment option list gateway over the config repository (app/di3/DependencyProvider.kt kind 16); declared in no file. */
class PaymentOptionListGateway(val configRepository: ConfigRepository)
