package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi

/** The SBP confirmation info gateway over the payments API (app/di3/DependencyProvider.kt kind 12); declared in no file. */
class SbpConfirmationInfoGateway(val api: PaymentsApi)

/** The SBP confirmation step over its gateway (app/di3/DependencyProvider.kt kind 13); declared in no file. */
class SbpConfirmationInteractor(val gateway: SbpConfirmationInfoGateway)
