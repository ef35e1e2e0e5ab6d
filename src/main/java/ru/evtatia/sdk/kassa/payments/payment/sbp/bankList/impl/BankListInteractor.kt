package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

/** The SBP bank list repository, as app/di3/DependencyProvider.kt kind 22 hands it on; declared in no file. */
interface BankListRepository

/** The SBP bank list step over its repository (app/di3/DependencyProvider.kt kind 22); declared in no file. */
class BankListInteractor(val repository: BankListRepository)
