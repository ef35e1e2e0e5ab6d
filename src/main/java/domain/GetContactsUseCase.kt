package domain

import app.contacts.ContactItem
import app.sync2.CacheEntry
import app.sync2.CacheRefreshCoroutine
import contacts.data.DeveloperContactsApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

/**
 * The developer's contacts for the contacts screen, fetched from the backend at most once a day by
 * [CacheRefreshCoroutine] (a failed fetch falls back to what is cached, or to no contacts).
 */
@Singleton
class GetContactsUseCase @Inject internal constructor(
    internal val api: DeveloperContactsApi,
) {
    /** One check-fetch-store at a time, so overlapping screens never fetch twice. */
    val mutex = Mutex()

    var cache: CacheEntry? = null

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<List<ContactItem>> = flow(CacheRefreshCoroutine(this).refresh) as Flow<List<ContactItem>>
}
