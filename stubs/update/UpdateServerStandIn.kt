/*
 * Stand-in for the launcher's releases API (the update source that app/update2/UpdateChecker asks
 * and UpdateManager downloads from), which cannot be had here. A small HTTP server on 127.0.0.1:
 * GET /api/v1/releases/latest?package=P answers the newest release published for P as JSON
 * (404 when there is none), GET /downloads/<name> answers that release's APK bytes.
 * Point the app at it with the system property app.update2.UpdateSourceUrl.PROPERTY.
 */
package stubs.update

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class UpdateServerStandIn : AutoCloseable {

    class Release(
        val packageName: String,
        val versionName: String,
        val versionCode: Int,
        val apk: ByteArray,
        val changes: String = "",
        val publishedAt: String? = null,
    ) {
        val fileName: String get() = "$packageName-$versionCode.apk"
    }

    private val releases = linkedMapOf<String, Release>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Every request the server saw, as "METHOD path?query". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** Makes [release] the newest one of its package. */
    fun publish(release: Release) = synchronized(releases) { releases[release.packageName] = release }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests += "${exchange.requestMethod} ${uri.path}${uri.rawQuery?.let { "?$it" } ?: ""}"
        val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            exchange.requestMethod == "GET" && uri.path == "/api/v1/releases/latest" -> {
                val release = synchronized(releases) { releases[query["package"]] }
                    ?: return reply(exchange, 404, "application/json", """{"error":"no release"}""".toByteArray())
                val body = buildJsonObject {
                    put("packageName", release.packageName)
                    put("versionName", release.versionName)
                    put("versionCode", release.versionCode)
                    put("sizeBytes", release.apk.size)
                    put("changes", release.changes)
                    put("downloadUrl", "/downloads/${release.fileName}")
                    put("publishedAt", release.publishedAt)
                }.toString()
                reply(exchange, 200, "application/json", body.toByteArray())
            }
            exchange.requestMethod == "GET" && uri.path.startsWith("/downloads/") -> {
                val name = uri.path.removePrefix("/downloads/")
                val release = synchronized(releases) { releases.values.firstOrNull { it.fileName == name } }
                    ?: return reply(exchange, 404, "text/plain", "not found".toByteArray())
                reply(exchange, 200, "application/vnd.android.package-archive", release.apk)
            }
            else -> reply(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
