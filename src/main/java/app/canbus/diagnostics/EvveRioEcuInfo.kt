/*
 * Describes one ECU by index, addresses, name, DID and protocol string.
 */
package app.canbus.diagnostics

data class EvveRioEcuInfo(
    val index: Int,
    val address: Int,
    val name: String,
    val testerAddress: Int,
    val did: Int,
    val protocol: String
)
