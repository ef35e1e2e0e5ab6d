package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable

/**
 * Settings for testing a shop's integration: other hosts, and a [mockConfiguration] that makes
 * the checkout answer from built-in fakes instead of calling any server.
 */
data class TestParameters(
    val showLogs: Boolean = false,
    val hostParameters: HostParameters = HostParameters(),
    val mockConfiguration: MockConfiguration? = null,
) : Serializable

/**
 * Servers the checkout talks to. Empty strings mean the SDK's own defaults; tests and local runs
 * set them to a stand-in on this machine.
 */
data class HostParameters(
    val host: String = "",
    val paymentAuthorizationHost: String = "",
    val authHost: String = "",
    val configHost: String = "",
    val isDevHost: Boolean = false,
) : Serializable

/**
 * How the built-in fakes answer: fail at the end, pass the SMS step, how many linked cards the
 * wallet has, and the fee shown.
 */
data class MockConfiguration(
    val completeWithError: Boolean = false,
    val paymentAuthPassed: Boolean = false,
    val linkedCardsCount: Int = 1,
    val serviceFee: Amount? = null,
) : Serializable
