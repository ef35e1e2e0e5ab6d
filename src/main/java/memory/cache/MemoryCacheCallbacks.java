/*
 * An LRU cache that weighs each entry by its own size and, when an entry is removed, hands it to
 * the owning memory cache's recycler.
 */
package memory.cache;

import engine.CacheEntry;
import engine.MemoryCache;

import lru.LruCache;

public final class MemoryCacheCallbacks extends LruCache {
    /**
     * Set after construction; until it is set, removed entries are dropped without being recycled.
     */
    public MemoryCache cache;

    public MemoryCacheCallbacks(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object item) {
        CacheEntry cacheEntry = (CacheEntry) item;
        if (cacheEntry == null) {
            // A null entry still counts as 1, so it takes up room in the size budget.
            return 1;
        }
        return cacheEntry.size();
    }

    @Override
    public final void entryRemoved(Object key, Object item) {
        CacheEntry cacheEntry = (CacheEntry) item;
        MemoryCache memoryCache = this.cache;
        if (memoryCache == null || cacheEntry == null) {
            return;
        }
        memoryCache.recycler.recycle(cacheEntry, true);
    }
}
