package ru.evtatia.sdk.kassa.payments.paymentAuth

/** The payment auth type repository, as app/di3/DependencyProvider.kt kind 23 hands it on; declared in no file. */
interface PaymentAuthTypeRepository

/** The payment auth type step over its repository (app/di3/DependencyProvider.kt kind 23); declared in no file. */
class PaymentAuthTypeInteractor(val repository: PaymentAuthTypeRepository)
