/*
 * Public MarkerCallback data class carrying one ItemsProvider as helpersScreenMode.
 */
package spay.payment

data class ReturnHelpersScreenType(
    val helpersScreenMode: ItemsProvider
) : MarkerCallback
