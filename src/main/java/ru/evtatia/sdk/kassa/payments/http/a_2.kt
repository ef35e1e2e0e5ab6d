package ru.evtatia.sdk.kassa.payments.http

import ru.evtatia.sdk.kassa.payments.checkoutParameters.HostParameters

/**
 * The checkout's host provider. [a] is the sign-in SDK's host that ProviderFactory.kt kind 5 (the
 * transfer-data repository) and ServiceFactory.kt kind 11 (the account repository) pass to EvtaTiaAuth:
 * empty means the built-in host, non-empty a custom one, as HostParameters' authHost says. Declared in no
 * first-commit file: written from those two uses.
 */
class a_2(val b: HostParameters) {
    fun a(): String? = b.authHost
}
