package ru.evtatia.sdk.kassa.payments.model

/**
 * What the user gave for the chosen option, sent once in the tokenize request and never kept:
 * the card's data, or the token of the wallet login.
 */
sealed class PaymentOptionDetails

/** A card as typed in: the full number, expiry ("MM", "YYYY") and security code. */
data class BankCardDetails(
    val number: String,
    val expiryYear: String,
    val expiryMonth: String,
    val csc: String,
) : PaymentOptionDetails()

/** The wallet login's token, which lets the payment server take the money from the wallet. */
data class WalletDetails(val walletAuthToken: String) : PaymentOptionDetails()
