package ru.evtatia.sdk.kassa.payments.model

/**
 * Settings of the SMS code step that confirms a wallet payment: how long a code lives, how many
 * digits it has, and how many attempts and new codes remain (null when the server sets no limit).
 */
data class PaymentAuthData(
    val codeLifetimeSeconds: Int,
    val codeLength: Int,
    val attemptsLeft: Int?,
    val sessionsLeft: Int?,
)

/** The confirmed payment authorization: the token the payment is then made with. */
data class PaymentAuthInfo(val accessToken: String)

/** What the payment-auth service answers before the SMS step: the [data] the step runs with. */
data class PaymentAuthSettings(val data: PaymentAuthData)
