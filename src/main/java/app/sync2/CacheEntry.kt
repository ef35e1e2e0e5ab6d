package app.sync2

/** The contacts last fetched and when (ms), so that [CacheRefreshCoroutine] fetches at most once a day. */
class CacheEntry(val items: List<Any?>, val timestamp: Long)
