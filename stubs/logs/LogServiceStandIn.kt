/*
 * Stand-in for the log service the log files screen sends to (launcher/api/LogUploadApi:
 * POST v1/logs/upload_log, a multipart form with the file and the car's fields), which cannot be
 * had here. A small HTTP server on 127.0.0.1 that keeps each received log (file name, text and
 * form fields) in memory, numbers it and answers {"ok":true,"id":n}; a form without a file part is
 * refused with {"ok":false}. Point the app at it with the system property
 * app.ui.options.LogUploadUrl.PROPERTY ("vaglauncher.logs.url").
 */
package stubs.logs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive

class LogServiceStandIn : AutoCloseable {

    class ReceivedLog(val id: Int, val fileName: String, val text: String, val fields: Map<String, String>)

    private val lock = Any()
    private val logs = mutableListOf<ReceivedLog>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { handle(it) } }
        start()
    }

    /** The base URL to give the app, ending in a slash as Retrofit wants it. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The logs received so far, oldest first. */
    fun received(): List<ReceivedLog> = synchronized(lock) { logs.toList() }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/v1/logs/upload_log") {
            reply(exchange, 404, """{"ok":false}""")
            return
        }
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.split(";")?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"')
        if (boundary == null) {
            reply(exchange, 400, """{"ok":false}""")
            return
        }
        val parts = parseMultipart(exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1), boundary)
        val file = parts.firstOrNull { it.name == "file" && it.fileName != null }
        if (file == null) {
            reply(exchange, 400, """{"ok":false}""")
            return
        }
        val fields = parts.filter { it.fileName == null }.associate { it.name to fieldValue(it) }
        val id = synchronized(lock) {
            val log = ReceivedLog(logs.size + 1, file.fileName!!, file.body.toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8), fields)
            logs += log
            log.id
        }
        reply(exchange, 200, """{"ok":true,"id":$id}""")
    }

    private class Part(val name: String, val fileName: String?, val contentType: String?, val body: String)

    /**
     * A field's text: the app's client writes each form field through its JSON converter
     * (Content-Type application/json), so such a part holds a JSON string; a plain part is the text.
     */
    private fun fieldValue(part: Part): String {
        val text = part.body.toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
        return if (part.contentType?.startsWith("application/json") == true) {
            Json.parseToJsonElement(text).jsonPrimitive.content
        } else {
            text
        }
    }

    /** The body is read as ISO-8859-1 so each byte stays one char and the text can be split safely. */
    private fun parseMultipart(body: String, boundary: String): List<Part> =
        body.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }
                ?: return@mapNotNull null
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val contentType = headers.lines().firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }
                ?.substringAfter(":")?.trim()
            Part(name, fileName, contentType, chunk.substring(headerEnd + 4).removeSuffix("\r\n"))
        }

    private fun reply(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
