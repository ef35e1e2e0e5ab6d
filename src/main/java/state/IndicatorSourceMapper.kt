package state

import items.IndicatorItem

/**
 * Maps an indicator's id to its source item and the request that observes it
 * (CanDataIndicatorController.refreshIndicator); null when none is mapped or the item gives no request.
 */
interface IndicatorSourceMapper {
    suspend fun findItem(appId: String): IndicatorItem?

    suspend fun loadRequest(item: IndicatorItem, appId: String): Any?
}
