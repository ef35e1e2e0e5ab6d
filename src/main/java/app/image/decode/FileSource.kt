/*
 * Holds an optional buffered source along with a file system and metadata, and guards every access
 * with one lock and a closed flag. source() returns the held source and caches any source it
 * obtains. path() returns null, and both methods throw IllegalStateException once closed. close()
 * closes the held source, rethrows runtime exceptions and ignores checked ones.
 */
package app.image.decode

import app.image.meta.ImageMetadata
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

class FileSource(
    source: BufferedSource?,
    override val fileSystem: FileSystem,
    override val metadata: ImageMetadata,
) : ImageSource {
    val lock = Any()
    var source: BufferedSource? = source
    var closed = false

    override fun source(): BufferedSource = synchronized(lock) {
        check(!closed) { "closed" }
        source ?: fileSystem.source(path()!!).buffer().also { source = it }
    }

    override fun path(): Path? {
        synchronized(lock) {
            check(!closed) { "closed" }
        }
        return null
    }

    override fun close() {
        synchronized(lock) {
            closed = true
            val current = source
            if (current != null) {
                try {
                    current.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
