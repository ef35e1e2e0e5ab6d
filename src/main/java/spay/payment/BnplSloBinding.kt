package spay.payment

import android.view.View
import spay.sdk.domain.model.response.bnpl.ButtonBnpl

/**
 * The order screen's views that BnplSloBinder (first commit) binds its four flows into. Its field is
 * typed PaymentState3 there, a decompiler name that other files give to other types; declared in no
 * first-commit file, so only the members BnplSloBinder uses are written. The two includes are the
 * first commit's CardListItemBinding (its card layout, bind, and its compound wallet layout,
 * bindCompoundWallet), whose more-cards icon BnplSloBinder shows or hides.
 */
interface BnplSloBinding {
    val bnplButtonView: BnplButtonView
    val graphView: View
    val spasiboButtonView: SpasiboButtonView
    val clickableView: View
    val selectedCardInclude: CardListItemBinding
    val compoundWalletInclude: CardListItemBinding
    val bonusView: BonusView
}

/** The pay-in-parts button: the calls BnplSloBinder.kt:20-37 makes on it. */
interface BnplButtonView {
    fun setButton(button: ButtonBnpl)
    fun showEnabled(numOfPayments: String, button: ButtonBnpl)
    fun showDisabled(button: ButtonBnpl)
    fun hide()
}

/** The bonus-program button: BnplSloBinder.kt:47-50. */
interface SpasiboButtonView {
    fun setSpasiboButtonState(state: SpasiboButtonState)
    fun show()
    fun hide()
}

/** The bonus count: BnplSloBinder.kt:76. */
interface BonusView {
    fun setBonusCount(count: Int)
}
