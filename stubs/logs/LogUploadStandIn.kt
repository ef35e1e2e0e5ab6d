/*
 * Stand-in for the launcher service's log upload (POST v1/logs/upload_log, the multipart form the
 * log files screen sends through launcher.api.LogUploadApi), which cannot be had here. A small HTTP
 * server on 127.0.0.1: it reads the form's parts (the file and the car fields), keeps each upload,
 * and answers {"ok":true,"id":N} with N counting up from 1. Point the app at it with the system
 * property app.update2.UpdateSourceUrl.PROPERTY (the service host).
 */
package stubs.logs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

class LogUploadStandIn : AutoCloseable {

    /**
     * One form part: a field, or a file's name and bytes. A field sent as JSON (the app's converter
     * encodes its form values so) reads as the string it holds.
     */
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        val text: String
            get() {
                val raw = String(bytes, Charsets.UTF_8)
                if (contentType?.startsWith("application/json") != true) return raw
                return (Json.parseToJsonElement(raw) as? JsonPrimitive)?.takeIf { it.isString }?.content ?: raw
            }
    }

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Every upload received, its parts by name, oldest first. */
    val uploads: MutableList<Map<String, Part>> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/v1/logs/upload_log" ||
            !type.startsWith("multipart/form-data")
        ) {
            return reply(exchange, 404, """{"ok":false}""")
        }
        val boundary = type.substringAfter("boundary=").trim('"')
        val parts = parse(exchange.requestBody.readBytes(), boundary)
        if ("file" !in parts) return reply(exchange, 422, """{"ok":false}""")
        val id = synchronized(uploads) { uploads += parts; uploads.size }
        reply(exchange, 200, """{"ok":true,"id":$id}""")
    }

    /** Splits the body at the boundary lines; each part's headers end at the first blank line. */
    private fun parse(body: ByteArray, boundary: String): Map<String, Part> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { raw ->
            val headers = raw.substringBefore("\r\n\r\n")
            val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }
                ?: return@mapNotNull null
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val contentType = headers.lines().firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }
                ?.substringAfter(':')?.trim()
            name to Part(name, fileName, contentType, content.toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
