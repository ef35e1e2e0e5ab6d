package ru.evtatia.sdk.kassa.payments.api

import ru.evtatia.sdk.kassa.payments.checkoutParameters.HostParameters

/**
 * Where the payment server is. The host app passes no test parameters, so runs and tests point
 * the checkout at another server (the stand-in on 127.0.0.1) with the system property [PROPERTY];
 * a shop testing its integration sets [HostParameters.host] instead.
 */
object PaymentHost {
    const val PROPERTY = "evtatia.kassa.host"
    private const val DEFAULT = "https://payment.kassa.example/api/"

    fun resolve(parameters: HostParameters): String =
        parameters.host.ifEmpty { System.getProperty(PROPERTY) ?: DEFAULT }
}
