package imaging

import android.graphics.Bitmap

/** A bitmap found in memory, with the extras it was stored with (app/classfile/ServiceAdapter.kt:197). */
class CachedImage(val bitmap: Bitmap, val extras: Map<*, *>)
