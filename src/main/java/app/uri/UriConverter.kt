/*
 * Converts an input to another form chosen by the type fixed at construction. Byte arrays become
 * ByteBuffers, file-like Uris become Files and HttpUrls become strings. Resource ids and named
 * android.resource Uris both become numeric android.resource Uris, and any other type parses a
 * string. A null result means the input does not fit that conversion.
 */
package app.uri

import S9.r_2
import android.content.res.Resources
import android.net.Uri
import o8.o
import okhttp3.HttpUrl
import t3.m_2
import x3.e_2
import java.io.File
import java.nio.ByteBuffer

class UriConverter(
    val type: Int,
) {

    fun map(data: Any, options: m_2): Any? {
        when (this.type) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if (!e_2.d(uri)) {
                    // Only Uris with no scheme or the file scheme are converted; all others fall
                    // through to null.
                    if (uri.scheme == null || uri.scheme == "file") {
                        if (r_2.d1(uri.path ?: "", '/') && o.i1(uri.pathSegments) != null) {
                            return if (uri.scheme != "file") File(uri.toString()) else uri.path?.let { File(it) }
                        }
                    }
                }

                return null
            }

            2 -> return (data as HttpUrl).toString()
            // getResourceEntryName throws NotFoundException for an unknown id, and that case
            // yields null instead of a Uri.
            3 -> return (data as Number).toInt().let { resId ->
                val context = options.a
                try {
                    if (context.resources.getResourceEntryName(resId) == null) return@let null
                } catch (e: Resources.NotFoundException) {
                    return@let null
                }

                return@let Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri
                return uri.let { source ->
                    if (uri.scheme != "android.resource") return@let null
                    val authority = uri.authority
                    if (authority == null || r_2.P0(authority)) return@let null
                    if (uri.pathSegments.size != 2) return@let null

                    val packageName = uri.authority.orEmpty()
                    val resources = options.a.packageManager.getResourcesForApplication(packageName)
                    val type = source.pathSegments[0]
                    val entry = source.pathSegments[1]
                    val resId = resources.getIdentifier(entry, type, packageName)
                    check(resId != 0) { "Invalid android.resource URI: $uri" }

                    return@let Uri.parse("android.resource://$packageName/$resId")
                }
            }
            else -> return Uri.parse(data as String)
        }
    }
}
