/*
 * Stand-in for the bank-pay SDK's gateway (the sdk-gateway calls spay/payment/SdkApi.kt makes),
 * which cannot be had here. A small HTTP server on 127.0.0.1 that reads the SDK's JSON and answers
 * it from the payer's cards and the orders a test gives it; it charges nothing.
 * A login code (issued by [login] for an order) opens a session; the session lists the payer's
 * cards with its order. Every payment is refused (HTTP 402, the order stays unpaid) until a test's
 * own call [acceptPayments] lets orders be paid. Point the SDK at it with the system property
 * spay.payment.SPayRepositoryImpl.GATEWAY_PROPERTY.
 */
package stubs.spay

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SPayGatewayStandIn : AutoCloseable {

    /** One of the payer's cards; [number] as the bank sends it, masked but for the last digits. */
    data class Card(val number: String, val name: String, val priority: Boolean = false, val bonuses: Int? = null)

    /** An order a merchant registered at the bank: [amount] in kopecks. */
    data class Order(val id: String, val merchantName: String, val amount: Long, val currency: String = "RUB")

    private val lock = Any()
    private var accepting = false
    private val cards = mutableListOf<Card>()
    private val codes = mutableMapOf<String, Order>()
    private val sessions = mutableMapOf<String, Order>()

    /** Orders paid, by id, with the card each was paid with. */
    val paid: MutableMap<String, String> = java.util.Collections.synchronizedMap(linkedMapOf())

    /** Every request the server saw, as "METHOD path", for tests that check what was sent. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> handle(exchange) }
        start()
    }

    /** The base the SDK's gateway setting takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun addCard(card: Card) = synchronized(lock) { cards += card }

    /** The payer logged in at the bank for [order]: the code the login page hands the SDK. */
    fun login(order: Order): String = synchronized(lock) {
        val code = "code_" + UUID.randomUUID().toString().replace("-", "")
        codes[code] = order
        code
    }

    /** From now on a payment with one of the payer's cards pays its order. */
    fun acceptPayments() = synchronized(lock) { accepting = true }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: JsonObject)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        val text = exchange.requestBody.readBytes().decodeToString()
        val reply = try {
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            if (exchange.requestMethod != "POST") error(405, "Only POST") else route(path, body)
        } catch (e: Exception) {
            error(400, e.message ?: "Malformed request")
        }
        val bytes = reply.body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        exchange.close()
    }

    private fun route(path: String, body: JsonObject): Reply = synchronized(lock) {
        when (path) {
            "/sdk-gateway/v1/sessionId" -> {
                val order = codes.remove(body.string("authCode")) ?: return@synchronized error(401, "The login code is not valid")
                val sessionId = "sess_" + UUID.randomUUID()
                sessions[sessionId] = order
                Reply(200, buildJsonObject { put("sessionId", sessionId); put("orderId", order.id) })
            }
            "/sdk-gateway/v3/listCards", "/sdk-gateway/v1/listPaymentAccounts" -> {
                val order = sessions[body.string("sessionId")] ?: return@synchronized error(401, "No such session")
                Reply(200, buildJsonObject {
                    put("paymentToolInfo", buildJsonObject {
                        put("toolList", buildJsonArray {
                            cards.forEach { card ->
                                add(buildJsonObject {
                                    put("cardNumber", card.number)
                                    put("cardName", card.name)
                                    put("priorityCard", card.priority)
                                    card.bonuses?.let { put("precalculateBonuses", it) }
                                })
                            }
                        })
                        put("additionalCards", false)
                    })
                    put("orderInfo", buildJsonObject {
                        put("orderAmount", buildJsonObject { put("amount", order.amount); put("currency", order.currency) })
                    })
                    put("merchantInfo", buildJsonObject { put("merchantName", order.merchantName) })
                })
            }
            "/sdk-gateway/v1/paymentOrder" -> {
                val orderId = body.string("orderId")
                val order = sessions.values.firstOrNull { it.id == orderId } ?: return@synchronized error(404, "No such order")
                val card = body.string("paymentArgument")
                when {
                    cards.none { it.number == card } -> error(400, "Unknown card")
                    order.id in paid -> error(409, "The order is already paid")
                    !accepting -> error(402, "The bank declined the payment: the order is not paid")
                    else -> {
                        paid[order.id] = card!!
                        Reply(200, buildJsonObject { put("orderId", order.id) })
                    }
                }
            }
            else -> error(404, "No such call")
        }
    }

    private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.content

    private fun error(status: Int, description: String) = Reply(status, buildJsonObject {
        put("errorCode", status.toString())
        put("description", description)
    })
}
