package ru.fp.sdk.corext

import app.core.AppController
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SyncManager(
    scope: SdkScope,
    appController: AppController,
    locationTracker: Lazy<ClientConfig>,
    consentAdapter: Lazy<ConsentAdapter>,
    clientIdStore: Lazy<CallSettings>,
    locationCallbacks: NetworkSource,
    networkConfig: NetworkConfig
) {
        val locationCallbacks = locationCallbacks
        val networkConfig = networkConfig
        val consentAdapter = consentAdapter
        val clientIdStore = clientIdStore

    val locationEngine: TaskCoordinator =
        TaskCoordinator(
            locationTracker.value,
            appController,
            scope,
            locationCallbacks,
            clientIdStore.value,
            // R8's spay.payment.BnplPaymentCoroutine(this, null, 26): a suspend lambda over this manager
            // alone, of which applyFilters is the one suspend member and no other line calls it.
            { applyFilters(it) }
        )

    /**
     * Sends the bundle's key; when the reply is enabled, every item of the bundle
     * is appended to the entries of the client id store.
     */
    suspend fun applyFilters(bundle: RequestBundle): Flags {
        val flags: Flags = consentAdapter.value.sendReport(
            bundle.key,
        )
        // When the reply is disabled, no items are appended, but the flags are still returned.
        if (flags.enabled) {
            val list = bundle.items
            for (item in list) {
                // Each item goes through its own atomic update, so collectors may see the list
                // after every single append.
                clientIdStore.value.entries.update { it + item }
            }
        }
        return flags
    }

    /** The latest display snapshot handed to [sync], keyed by display id. */
    val displays = MutableStateFlow<Map<Int, DisplayCacheEntry>>(emptyMap())

    /** Takes the display snapshot of DisplayStateMonitor, which calls this for every cache change. */
    fun sync(map: Map<Int, DisplayCacheEntry>) {
        displays.value = map
    }

    /** Appends [entry] to [history], keeping only the 20 most recent entries. */
    fun pushHistory(history: LinkedList<Any?>, entry: Any?) {
        history.add(entry)
        // A while loop, not an if, so a list that is already over 20 also gets trimmed. Example:
        // 22 entries plus one makes 23, and the three oldest are removed.
        while (history.size > 20) {
            history.removeFirst()
        }
    }
}
