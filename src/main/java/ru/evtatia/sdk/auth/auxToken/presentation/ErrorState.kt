/*
 * View state carrying an already resolved error message text.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

data class ErrorState(
    val failure: String
) : AuxTokenViewState {
    override fun toString() = "Error(failure=$failure)"
}
