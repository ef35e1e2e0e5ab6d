package ru.evtatia.sdk.kassa.payments.logout

/** The checkout SDK's logout repository, as app/di3/DependencyProvider.kt kind 11 hands it on; declared in no file. */
interface LogoutRepository

/** The logout step over its repository (app/di3/DependencyProvider.kt kind 11); declared in no file. */
class LogoutInteractor(val repository: LogoutRepository)
