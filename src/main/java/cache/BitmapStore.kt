package cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** Keeps decoded bitmaps by key (app/classfile/ServiceAdapter.kt:247). */
interface BitmapStore {
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
