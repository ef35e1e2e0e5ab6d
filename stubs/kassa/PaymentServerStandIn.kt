/*
 * Stand-in for the checkout SDK's payment server (the tokenize and saved-method calls that
 * ru/evtatia/sdk/kassa/payments/api/HttpPaymentApi makes), which cannot be had here. A small HTTP
 * server on 127.0.0.1 that reads the SDK's JSON and answers it; it charges nothing.
 * It declines every payment (HTTP 402 {"code":"payment_declined"}) until a test's own call
 * [acceptPayments] lets tokens be issued. Point the SDK at it with the system property
 * ru.evtatia.sdk.kassa.payments.api.PaymentHost.PROPERTY, or with TestParameters' host.
 */
package stubs.kassa

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PaymentServerStandIn : AutoCloseable {

    private val lock = Any()
    private var accepting = false

    /** Tokens handed out, with the tokenize request each was made for. */
    val tokens: MutableMap<String, JsonObject> = java.util.Collections.synchronizedMap(linkedMapOf())
    /** Saved payment methods by id (made by a tokenize call that asked to save). */
    val savedMethods: MutableMap<String, JsonObject> = java.util.Collections.synchronizedMap(linkedMapOf())
    /** Every request the server saw, as "METHOD path", for tests that check what was sent. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** The Authorization header of the last request. */
    @Volatile var lastAuthorization: String? = null

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> handle(exchange) }
        start()
    }

    /** The base the SDK's host setting takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    /** From now on a well-formed tokenize request gets a token instead of a decline. */
    fun acceptPayments() = synchronized(lock) { accepting = true }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: JsonObject?)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/api")
        requests += "$method $path"
        lastAuthorization = exchange.requestHeaders.getFirst("Authorization")
        val text = exchange.requestBody.readBytes().decodeToString()
        val reply = try {
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            route(method, path, body)
        } catch (e: Exception) {
            error(400, "invalid_request", e.message ?: "Malformed request")
        }
        val bytes = reply.body?.toString()?.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun route(method: String, path: String, body: JsonObject): Reply = synchronized(lock) {
        when {
            method == "POST" && path == "/tokens" -> tokenize(body)
            method == "GET" && path.startsWith("/payment_methods/") -> {
                val id = path.removePrefix("/payment_methods/")
                val card = savedMethods[id] ?: return@synchronized error(404, "not_found", "No saved method $id")
                val number = card.getValue("number").jsonPrimitive.content
                Reply(200, buildJsonObject {
                    put("id", id); put("type", "bank_card"); put("saved", true); put("csc_required", true)
                    put("title", "Bank card *" + number.takeLast(4))
                    put("card", buildJsonObject {
                        put("first6", number.take(6)); put("last4", number.takeLast(4))
                        put("expiry_year", card.getValue("expiry_year").jsonPrimitive.content)
                        put("expiry_month", card.getValue("expiry_month").jsonPrimitive.content)
                        put("card_type", cardType(number))
                    })
                })
            }
            method == "DELETE" && path.startsWith("/payment_instruments/") -> {
                val id = path.removePrefix("/payment_instruments/")
                if (savedMethods.remove(id) == null) error(404, "not_found", "No saved method $id") else Reply(204, null)
            }
            else -> error(404, "not_found", "No such call")
        }
    }

    private fun tokenize(body: JsonObject): Reply {
        val amount = body["amount"]?.jsonObject ?: return error(400, "invalid_request", "amount is missing")
        amount.getValue("value").jsonPrimitive.content.toBigDecimal()
        val card = body["card"]?.jsonObject
        val savedId = body["payment_method_id"]?.jsonPrimitive?.content
        if (card == null && savedId == null && body["wallet_auth_token"] == null) {
            return error(400, "invalid_request", "No payment data")
        }
        if (card != null && card["number"]?.jsonPrimitive?.content.isNullOrEmpty()) {
            return error(400, "invalid_card_number", "Card number is missing")
        }
        if (savedId != null && savedId !in savedMethods) return error(404, "not_found", "No saved method $savedId")
        if (!accepting) return error(402, "payment_declined", "The payment was declined")
        val token = "tok_" + UUID.randomUUID()
        tokens[token] = body
        if (card != null && body["save_payment_method"]?.jsonPrimitive?.content == "true") {
            savedMethods["pm_" + UUID.randomUUID()] = card
        }
        return Reply(200, buildJsonObject { put("payment_token", token) })
    }

    /** The network by the number's first digit, the way the card schemes hand out their ranges. */
    private fun cardType(number: String) = when (number.firstOrNull()) {
        '2' -> "mir"
        '4' -> "visa"
        '5' -> "master_card"
        else -> "unknown"
    }

    private fun error(status: Int, code: String, description: String) =
        Reply(status, buildJsonObject { put("type", "error"); put("code", code); put("description", description) })
}
