package network

/**
 * The cellular half of a [NetworkState]; the state only carries it.
 */
class EmailEnterEffectHandler
