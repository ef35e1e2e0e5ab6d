/*
 * Builds a flow body that emits the contact list. It serves a cached copy under a mutex and
 * refetches from the API once the cache is a day old. The lock is held across the whole
 * check-fetch-emit sequence, so concurrent collectors sharing this holder wait rather than fetch
 * in parallel.
 */
package app.sync2

import contacts.data.DeveloperContactsApi
import domain.GetContactsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import mapping.ResponseMapper
import java.util.concurrent.TimeUnit

class CacheRefreshCoroutine(private val cacheHolder: GetContactsUseCase) {

    val refresh: suspend FlowCollector<List<Any?>>.() -> Unit = {
        val mutex = cacheHolder.mutex as Mutex
        mutex.lock()
        try {
            val dayMs = TimeUnit.DAYS.toMillis(1)
            // Taken before the fetch, so the stored timestamp marks when this refresh began.
            val now = System.currentTimeMillis()
            val cached = cacheHolder.cache as CacheEntry?

            // Serve the cached list while it is younger than a day
            if (cached != null && System.currentTimeMillis() - cached.timestamp < dayMs) {
                emit(cached.items)
            } else {
                var fetched: List<Any?>? = null
                try {
                    val raw = (cacheHolder.api as DeveloperContactsApi).fetchContacts("vaglauncher")
                    val contacts = ResponseMapper.toList(raw)
                    cacheHolder.cache = CacheEntry(contacts, now)
                    fetched = contacts
                } catch (e: Exception) {
                    // A cancelled fetch is rethrown: not a failed fetch.
                    if (e is CancellationException) throw e
                    // Fall back to whatever is cached now, or to an empty list
                    val fallback = cacheHolder.cache as CacheEntry?
                    if (fallback != null) {
                        emit(fallback.items)
                    } else {
                        emit(emptyList())
                    }
                }
                // Emitting after the try keeps the successful emit out of the catch, so an
                // exception thrown by the collector is not handled as a failed fetch.
                if (fetched != null) emit(fetched)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
