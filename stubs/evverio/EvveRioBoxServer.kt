// Stand-in for the evveRio telemetry box (a LAN device with ESP32 + STM32 that the launcher reads
// over HTTP). It answers the paths the launcher calls, from data it holds:
//   GET /metrics.js                          the metrics catalogue text given to it
//   GET /api?rest=get_data_graph             its telemetry blocks as the box's "data_widgets" JSON
//   GET /api?rest=uart1_send_command&cmd=..  "configselect N" / "screenselect N" (+"bap" for the
//                                            cluster channel) switch its config/screen; every
//                                            command is recorded in [commands]
// It listens on 127.0.0.1 only; the launcher's IP-address setting points at [address].
package stubs.evverio

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class EvveRioBoxServer(@Volatile var metricsJs: String = "") : AutoCloseable {

    /** One telemetry block: [type] is the source code (1 ECU, 2 cluster/"bap"). */
    class Block(
        val type: Int,
        @Volatile var active: Boolean = true,
        @Volatile var config: Int = 0,
        @Volatile var screen: Int = 0,
        @Volatile var screensCount: Int = 1,
        @Volatile var screenType: Int = 0,
    ) {
        /** Metric id to (value, unit, code); insertion order is the order sent. */
        val metrics = LinkedHashMap<Int, Triple<Double, Int, Int>>()
    }

    val blocks = CopyOnWriteArrayList<Block>()
    val commands = CopyOnWriteArrayList<String>()

    /** The box's own status field; 1 means the reading is good. */
    @Volatile var status: Int = 1

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/metrics.js") { ex -> reply(ex, 200, metricsJs, "application/javascript") }
        createContext("/api") { ex -> api(ex) }
        start()
    }

    /** "127.0.0.1:port": what the user types into the box's IP-address setting. */
    val address: String get() = "127.0.0.1:${server.address.port}"

    fun block(type: Int): Block = blocks.firstOrNull { it.type == type } ?: Block(type).also { blocks += it }

    private fun api(ex: HttpExchange) {
        val query = parseQuery(ex.requestURI.rawQuery.orEmpty())
        when (query["rest"]) {
            "get_data_graph" -> reply(ex, 200, telemetryJson(), "application/json")
            "uart1_send_command" -> {
                val cmd = query["cmd"].orEmpty()
                commands += cmd
                apply(cmd)
                reply(ex, 200, "OK", "text/plain")
            }
            else -> reply(ex, 404, "unknown rest", "text/plain")
        }
    }

    /** The select commands the launcher sends; a screen past the count is ignored as the box does. */
    private fun apply(cmd: String) {
        val parts = cmd.trim().split(' ')
        val index = parts.getOrNull(1)?.toIntOrNull() ?: return
        when (parts[0]) {
            "configselect" -> block(1).apply { config = index; screen = 0 }
            "configselectbap" -> block(2).apply { config = index; screen = 0 }
            "screenselect" -> block(1).apply { if (index < screensCount) screen = index }
            "screenselectbap" -> block(2).apply { if (index < screensCount) screen = index }
        }
    }

    private fun telemetryJson(): String = buildJsonObject {
        put("cmd", "data_widgets")
        put("status", status)
        putJsonArray("blocks") {
            for (b in blocks) addJsonObject {
                put("type", b.type)
                put("active", if (b.active) 1 else 0)
                put("nmb_config", b.config)
                put("nmb_screen", b.screen)
                put("count_screens", b.screensCount)
                put("type_screen", b.screenType)
                val metrics = synchronized(b.metrics) { b.metrics.entries.toList() }
                put("counts_metrics", metrics.size)
                putJsonArray("metrics") {
                    for ((id, v) in metrics) addJsonObject {
                        put("id", id)
                        put("value", v.first)
                        put("unit", v.second)
                        put("code", v.third)
                    }
                }
            }
        }
    }.toString()

    private fun parseQuery(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        val v = it.substringAfter('=', "")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v.replace("+", "%2B"), "UTF-8")
    }

    private fun reply(ex: HttpExchange, code: Int, body: String, type: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
