package app.cache

/**
 * The access-ordered map TracedCallback keeps its per-error-class backoff in (app/state2/TracedCallback.java:76,
 * `new LruMap(0.75F, 32, true)`): a LinkedHashMap with the load factor, capacity and access order it is given.
 */
class LruMap<K, V>(loadFactor: Float, initialCapacity: Int, accessOrder: Boolean) :
    LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder)
