package ru.evtatia.sdk.kassa.payments.model

/** A payment's charge: [amount] the sum that auth/qrAuth/success/presentation/QrAuthSuccessHelpers.kt:41-45 tests for a positive value. */
class Charge(val amount: ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount?)

/** The name auth/phone/countries/presentation/CountriesUtils.kt:125 gives the charge it hands to isAmountNotPositive (:128-130). */
typealias Amount = Charge

/**
 * The agent scheme of a payment (CountriesUtils.kt:118-142): [language] picks the agreement link out of the
 * result maps, and either flag makes the scheme a local one.
 */
class AgentSchemeSettings(val language: String?, val agentScheme: Boolean, val agentSchemeWithFee: Boolean)
