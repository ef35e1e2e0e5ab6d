package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter

/**
 * What the option list's error state needs from its screen: the text for a failure and where the
 * user's actions (a retry) go.
 */
internal class PaymentOptionListState(
    val errorFormatter: ErrorFormatter,
    private val actions: (OptionListAction) -> Unit,
) {
    fun handleEvent(action: OptionListAction) = actions(action)
}
