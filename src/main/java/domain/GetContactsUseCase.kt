package domain

import app.contacts.ContactItem
import contacts.data.DeveloperContactsApi
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The developer's contacts for the contacts screen, fetched from the backend at most once a day
 * (written from the decompiled cache step, app/sync2/CacheRefreshCoroutine.kt). A failed fetch
 * falls back to what is cached, or to no contacts.
 */
@Singleton
class GetContactsUseCase @Inject internal constructor(
    private val api: DeveloperContactsApi,
) {
    private class CacheEntry(val items: List<ContactItem>, val timestamp: Long)

    /** One check-fetch-store at a time, so overlapping screens never fetch twice. */
    private val mutex = Mutex()

    private var cache: CacheEntry? = null

    operator fun invoke(): Flow<List<ContactItem>> = flow {
        val items = mutex.withLock {
            // The timestamp is taken before the fetch, so a slow request shortens the next
            // freshness window.
            val now = System.currentTimeMillis()
            val cached = cache
            if (cached != null && now - cached.timestamp < TimeUnit.DAYS.toMillis(1)) {
                cached.items
            } else {
                try {
                    val contacts = api.fetchContacts(APP_KEY).items
                        .sortedBy { it.position }
                        .map { ContactItem(iconUrl = it.iconUrl, title = it.title, description = it.description, link = it.resourceUrl) }
                    cache = CacheEntry(contacts, now)
                    contacts
                } catch (e: Exception) {
                    cache?.items ?: emptyList()
                }
            }
        }
        emit(items)
    }

    private companion object {
        const val APP_KEY = "vaglauncher"
    }
}
