package ru.evtatia.sdk.kassa.payments.tokenize.ui

import android.content.Context
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeInputModel
import ru.evtatia.sdk.kassa.payments.tokenize.i
import ru.evtatia.sdk.kassa.payments.tokenize.r_2
import ru.evtatia.sdk.kassa.payments.tokenize.s_2
import viewmodel.CountriesViewModel

/**
 * What the tokenize sheet shows (auth/phone/countries/presentation/CountriesUtils.kt:93-115, TokenizeStateContent):
 * nothing, a wait, or an error with a retry and a way back.
 */
sealed interface TokenizeState

object TokenizeIdleState : TokenizeState

object TokenizeLoadingState : TokenizeState

class TokenizeErrorState(val message: String, val onRetry: () -> Unit, val navigateBack: () -> Unit) : TokenizeState

/** What the tokenize sheet shows before the store's first state (CountriesPresentationUtils.kt:238): nothing. */
val InitialTokenizeState: TokenizeState = TokenizeIdleState

/**
 * The tokenize store's state (tokenize/TokenizeReducerNames.kt: q_2 nothing started, r_2 tokenizing, s_2 failed)
 * as the sheet shows it (CountriesPresentationUtils.kt:240). A failure shows [errorFormatter]'s text; retry sends
 * the start action i with the failed model, the one action app/flow3/ActionReducer.kt's reduceTokenize takes from
 * s_2 (:412-417). No file shows what going back from the failure does (the reducer keeps s_2 for every other
 * action), so it does nothing.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun mapTokenizeState(
    state: Any?,
    errorFormatter: ErrorFormatter,
    context: Context,
    viewModel: CountriesViewModel<*, *, *>,
    tokenizeInputModel: TokenizeInputModel?,
): TokenizeState = when (state) {
    is r_2 -> TokenizeLoadingState
    is s_2 -> TokenizeErrorState(
        message = state.b?.let { errorFormatter.format(it).toString() }.orEmpty(),
        onRetry = { (viewModel as CountriesViewModel<*, Any, *>).handleAction(i(state.a)) },
        navigateBack = {},
    )
    else -> TokenizeIdleState
}
