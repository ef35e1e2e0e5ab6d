/*
 * BaseState data value holding one ItemsProvider, equal when the providers are equal.
 */
package spay.payment

internal data class ShowHelperScreen(
    val helperScreenMode: ItemsProvider
) : BaseState()
