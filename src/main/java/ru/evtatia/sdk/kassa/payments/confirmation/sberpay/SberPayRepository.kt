package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi

/** SberPay's repository, as app/di3/DependencyProvider.kt kind 14 hands it to [SberPayInteractor]; declared in no file. */
interface SberPayRepository

/** SberPay's confirmation step over its repository (app/di3/DependencyProvider.kt kind 14); declared in no file. */
class SberPayInteractor(val repository: SberPayRepository)

/** SberPay's repository over the payments API (app/di3/DependencyProvider.kt kind 15); declared in no file. */
class SberPayApiRepository(val api: PaymentsApi) : SberPayRepository
