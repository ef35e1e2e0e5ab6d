/*
 * Stand-in for the launcher service's wallpapers (GET v1/launcher/wallpapers, the list that
 * launcher.api.LauncherApi reads for the wallpapers screen, and the pictures it names), which
 * cannot be had here. A small HTTP server on 127.0.0.1: the list answers the wallpapers published
 * with [publish] as JSON ({id, filename, requireBuy}; filename is the picture's path on this host),
 * GET /wallpapers/<file> answers that picture's bytes. Point the app at it with the system property
 * app.update2.UpdateSourceUrl.PROPERTY (the service host).
 */
package stubs.wallpapers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.addJsonObject

class WallpapersStandIn : AutoCloseable {

    class Wallpaper(val id: String, val fileName: String, val requireBuy: Boolean, val picture: ByteArray)

    private val wallpapers = mutableListOf<Wallpaper>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The address the app stores for [wallpaper] once chosen. */
    fun urlOf(wallpaper: Wallpaper): String = baseUrl + "wallpapers/" + wallpaper.fileName

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun publish(wallpaper: Wallpaper) = synchronized(wallpapers) { wallpapers += wallpaper }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "GET" && path == "/v1/launcher/wallpapers" -> {
                val body = buildJsonArray {
                    synchronized(wallpapers) {
                        wallpapers.forEach { wallpaper ->
                            addJsonObject {
                                put("id", wallpaper.id)
                                put("filename", "wallpapers/" + wallpaper.fileName)
                                put("requireBuy", wallpaper.requireBuy)
                            }
                        }
                    }
                }.toString()
                reply(exchange, 200, "application/json", body.toByteArray())
            }
            exchange.requestMethod == "GET" && path.startsWith("/wallpapers/") -> {
                val name = path.removePrefix("/wallpapers/")
                val wallpaper = synchronized(wallpapers) { wallpapers.firstOrNull { it.fileName == name } }
                    ?: return reply(exchange, 404, "text/plain", "not found".toByteArray())
                reply(exchange, 200, "image/png", wallpaper.picture)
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
