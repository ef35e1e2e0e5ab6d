package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList

/**
 * What the SBP bank list asks its screen to do once: open a bank's link, say that no bank app takes
 * it, or fall back (the screen's effect lambda runs one of these). An abstract class, not a sealed
 * one: the effect lambda that matches them is Java.
 */
abstract class BankListEffect

/** Open the chosen bank's app (or page) at [url]. */
class BankListRequest(@JvmField val url: String) : BankListEffect()

/** No bank app supports this payment: the screen's unsupported callback runs. */
object BankListUnsupported : BankListEffect()

/** The screen's fallback callback runs. */
object BankListFallback : BankListEffect()

/** The bank's link could not be opened ([error] says why): sent back to the list's view model. */
data class BankListError(val error: Throwable)
