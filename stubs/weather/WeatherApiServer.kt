// Stand-in for the public weather service the launcher's weather screen reads
// (https://api.weatherapi.com/, path v1/forecast.json?q=lat,lon&lang=..&days=N&key=..). It listens
// on 127.0.0.1 and answers from the places it holds: the place nearest to the asked coordinates,
// with as many forecast days as asked (at most those it holds). Unknown paths give 404, a request
// without usable "q" gives 400 as the service does. Every query is kept in [queries].
package stubs.weather

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class WeatherApiServer : AutoCloseable {

    class Day(val dateEpoch: Long, val maxTemp: Double, val minTemp: Double, val avgTemp: Double, val condition: String, val icon: String)

    class Place(
        val name: String,
        val lat: Double,
        val lon: Double,
        val currentTemp: Double,
        val currentCondition: String,
        val currentIcon: String,
        val days: List<Day>,
    )

    val places = CopyOnWriteArrayList<Place>()
    val queries = CopyOnWriteArrayList<Map<String, String>>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> handle(ex) }
        start()
    }

    /** Base URL to give the launcher's weather client instead of the public one. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun handle(ex: HttpExchange) {
        if (ex.requestURI.path != "/v1/forecast.json") return reply(ex, 404, """{"error":{"code":1005,"message":"API URL is invalid."}}""")
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        queries += query
        val coords = query["q"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
        val place = if (coords?.size == 2) places.minByOrNull { sq(it.lat - coords[0]) + sq(it.lon - coords[1]) } else null
        if (place == null) return reply(ex, 400, """{"error":{"code":1006,"message":"No matching location found."}}""")
        val days = query["days"]?.toIntOrNull() ?: 1
        reply(ex, 200, forecast(place, days).toString())
    }

    private fun forecast(place: Place, days: Int): JsonObject = buildJsonObject {
        // Whole objects, every key of the first commit's models present (its hand serializers
        // require each one); a figure the service does not give for this object is null.
        putJsonObject("location") {
            put("name", place.name)
            put("region", null as String?)
            put("country", null as String?)
            put("lat", place.lat)
            put("lon", place.lon)
            put("tz_id", null as String?)
            put("localtime_epoch", null as Long?)
            put("localtime", null as String?)
        }
        putJsonObject("current") {
            figures(timeEpoch = null, tempC = place.currentTemp, maxTemp = null, minTemp = null, avgTemp = null)
            condition(place.currentCondition, place.currentIcon)
        }
        putJsonObject("forecast") {
            putJsonArray("forecastday") {
                for (d in place.days.take(days)) addJsonObject {
                    put("date", null as String?)
                    put("date_epoch", d.dateEpoch)
                    putJsonObject("day") {
                        figures(timeEpoch = null, tempC = null, maxTemp = d.maxTemp, minTemp = d.minTemp, avgTemp = d.avgTemp)
                        condition(d.condition, d.icon)
                    }
                    putJsonObject("astro") {
                        for (key in listOf("sunrise", "sunset", "moonrise", "moonset")) put(key, null as String?)
                    }
                }
            }
        }
    }

    private fun JsonObjectBuilder.figures(timeEpoch: Long?, tempC: Double?, maxTemp: Double?, minTemp: Double?, avgTemp: Double?) {
        put("time_epoch", timeEpoch)
        put("time", null as String?)
        put("temp_c", tempC)
        put("is_day", null as Int?)
        put("wind_kph", null as Double?)
        put("wind_degree", null as Int?)
        put("wind_dir", null as String?)
        put("maxtemp_c", maxTemp)
        put("mintemp_c", minTemp)
        put("avgtemp_c", avgTemp)
    }

    private fun JsonObjectBuilder.condition(text: String, icon: String) = putJsonObject("condition") {
        put("text", text)
        put("icon", icon)
        put("code", null as Int?)
    }

    private fun sq(x: Double) = x * x

    private fun reply(ex: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
