package imaging

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A memory layer for loaded images (app/classfile/ServiceAdapter.kt:197, :245). */
interface ImageListener {
    fun resolve(service: MemoryCache.Key): CachedImage?

    fun onImageLoaded(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>)
}
