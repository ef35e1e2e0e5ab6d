package network

/**
 * The Wi-Fi half of a [NetworkState]; the state only carries it.
 */
class ScaffoldDefaults
