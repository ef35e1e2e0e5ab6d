package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/**
 * One way to pay that the checkout offers for this order, with what it would [charge] (the shop's
 * fee included). [id] tells options of one list apart; the tokenize request names the option by
 * its [paymentMethodType].
 */
sealed class PaymentOption {
    abstract val id: Int
    abstract val charge: Amount
    abstract val paymentMethodType: PaymentMethodType

    /** Whether the user may keep this method for later payments (the shop's setting decides). */
    open val savePaymentMethodAllowed: Boolean get() = false
}

/** A card typed in by hand; [paymentInstruments] the cards saved with the bank (app/flow3/ActionReducer.kt kind 8 reads it). */
data class BankCardPaymentOption(
    override val id: Int,
    override val charge: Amount,
    override val savePaymentMethodAllowed: Boolean = true,
    val paymentInstruments: List<Any?> = emptyList(),
) : PaymentOption() {
    override val paymentMethodType get() = PaymentMethodType.BANK_CARD
}

/** A card the user saved with the shop before: paid by its id, asking only for the CSC again. */
data class LinkedCard(
    override val id: Int,
    override val charge: Amount,
    val cardId: String,
    val brand: PaymentCardType,
    val pan: String,
) : PaymentOption() {
    override val paymentMethodType get() = PaymentMethodType.BANK_CARD
}

/** Gap: the wallet options' base that app/flow3/ActionReducer.kt kind 8 tells apart (declared in no file; no member read). */
abstract class AbstractWallet

/** The user's e-wallet, paid after the wallet login. */
data class Wallet(
    override val id: Int,
    override val charge: Amount,
    val walletId: String?,
    val balance: Amount?,
) : PaymentOption() {
    override val paymentMethodType get() = PaymentMethodType.YOO_MONEY
}

/** The bank's own pay step (the bank app or its web login). */
data class SberBank(override val id: Int, override val charge: Amount) : PaymentOption() {
    override val paymentMethodType get() = PaymentMethodType.SBERBANK
}

/** The faster-payments system: paid in the user's bank app after choosing the bank. */
data class SBP(override val id: Int, override val charge: Amount) : PaymentOption() {
    override val paymentMethodType get() = PaymentMethodType.SBP
}
