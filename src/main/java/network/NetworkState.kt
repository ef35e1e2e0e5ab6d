/*
 * Pairs the cellular and Wi-Fi states into one value.
 */
package network

data class NetworkState(
	val cellularState: EmailEnterEffectHandler,
	val wiFiState: ScaffoldDefaults,
)
