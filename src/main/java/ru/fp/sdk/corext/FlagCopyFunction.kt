/*
 * Function object that copies a CardsState with enabled set to the stored flag.
 */
package ru.fp.sdk.corext

class FlagCopyFunction(
    private val enabled: Boolean
) : (CardsState) -> CardsState {
    override fun invoke(state: CardsState): CardsState = state.copy(enabled = enabled)
}
