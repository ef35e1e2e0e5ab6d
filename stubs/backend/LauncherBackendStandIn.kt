/*
 * Stand-in for the launcher's own backend (the account and purchases API that id/ApiService calls
 * under /api/v1), which cannot be had here. A small HTTP server on 127.0.0.1 that keeps users,
 * access and refresh tokens with an expiry, devices, products and purchases in memory and answers
 * the JSON the app's DTOs read, with errors as {"error":{"code","message","details"}}.
 * Purchases answer unpaid: a user owns nothing until a test's own call grants it
 * ([grantPurchase]) or claims an order that the test registered ([addStoreOrder]).
 * Point the app at it with the system property [BASE_URL_PROPERTY] (see id/BackendUrl.kt).
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class LauncherBackendStandIn(
    /** Lifetime of an access token; a test may shorten it or call [expireAccessTokens]. */
    var accessTokenTtlSeconds: Long = 3600,
) : AutoCloseable {

    class User(
        val id: String,
        var email: String,
        var password: String,
        var displayName: String?,
        var locale: String?,
        val createdAt: String = Instant.now().toString(),
        var pendingDeletionSince: Instant? = null,
        var purged: Boolean = false,
        val devices: MutableMap<String, JsonObject> = linkedMapOf(),
        val purchases: MutableList<JsonObject> = mutableListOf(),
    )

    private class Session(val userId: String, var accessToken: String, var expiresAt: Instant, val refreshToken: String)

    private val lock = Any()
    private val users = linkedMapOf<String, User>()
    private val sessions = mutableListOf<Session>()
    private val products = mutableListOf<JsonObject>()
    private val storeOrders = mutableMapOf<Pair<String, String>, String>()
    private val payments = mutableMapOf<String, JsonObject>()
    /** The user each payment was created for, so that paying it grants that user the product. */
    private val paymentUsers = mutableMapOf<String, User>()

    /**
     * The bank's page a new payment sends the user to; null (the default): a new payment asks for
     * no confirmation and just stays pending.
     */
    @Volatile var confirmationUrl: String? = null

    /** Every request the server saw, as "METHOD path", for tests that check what was sent. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val refreshCalls = AtomicInteger()
    /** Password-reset requests by email. */
    val resetRequests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** When set, every call answers 500 with this code: for a test of the app's server-error path. */
    @Volatile var failAllWith: String? = null

    private val json = Json { ignoreUnknownKeys = true }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    override fun close() = server.stop(0)

    fun user(email: String): User? = synchronized(lock) { users.values.firstOrNull { it.email == email } }

    fun addProduct(key: String, name: String, type: String = "consumable", price: String = "199.00", features: JsonObject = JsonObject(emptyMap())) =
        synchronized(lock) {
            products += buildJsonObject {
                put("product_key", key); put("name", name); put("description", JsonNull)
                put("store_product_id", "store_$key"); put("product_type", type); put("features", features)
                put("price_rub", price); put("discount_rub", JsonNull); put("final_price_rub", price)
                put("store_type", "evtatia")
            }
        }

    /** Gives the user an ACTIVE purchase of [productKey]: the one way a purchase appears besides a claim. */
    fun grantPurchase(email: String, productKey: String, features: JsonObject = JsonObject(emptyMap()), store: String = "rustore") =
        synchronized(lock) { requireNotNull(user(email)).purchases += purchase(productKey, store, features) }

    /** Registers an order that a claim by order id may then turn into a purchase. */
    fun addStoreOrder(store: String, orderId: String, productKey: String) = synchronized(lock) { storeOrders[store to orderId] = productKey }

    /**
     * A test's own call: every pending payment ends as [status] ("succeeded" pays it and gives its
     * user an ACTIVE purchase of the product; "canceled" carries [cancellationMessage]).
     */
    fun settlePayments(status: String, cancellationMessage: String? = null) = synchronized(lock) {
        for ((id, payment) in payments.entries.toList()) {
            if (payment["status"]?.jsonPrimitive?.content != "pending") continue
            val productKey = payment.getValue("metadata").jsonObject.getValue("product_id").jsonPrimitive.content
            payments[id] = JsonObject(payment + buildJsonObject {
                put("status", status); put("paid", status == "succeeded")
                if (cancellationMessage != null) put("cancellation_message", cancellationMessage)
            })
            if (status == "succeeded") {
                val features = products.firstOrNull { it.str("product_key") == productKey }?.get("features")?.jsonObject ?: JsonObject(emptyMap())
                paymentUsers.getValue(id).purchases += purchase(productKey, "evtatia", features)
            }
        }
    }

    /** Purges the account at once, as the server does when the grace period ends: its tokens then answer USER_DELETED. */
    fun purgeAccount(email: String) = synchronized(lock) { requireNotNull(user(email)).purged = true }

    /** Makes every access token handed out so far expired, as if time had passed. */
    fun expireAccessTokens() = synchronized(lock) { sessions.forEach { it.expiresAt = Instant.EPOCH } }

    private fun purchase(productKey: String, store: String, features: JsonObject) = buildJsonObject {
        put("id", UUID.randomUUID().toString()); put("product_key", productKey); put("store", store)
        put("status", "active"); put("purchased_at", Instant.now().toString()); put("expires_at", JsonNull)
        put("features", features)
    }

    private class Reply(val code: Int, val body: JsonElement?)
    private class Fail(val code: Int, val errorCode: String, val details: JsonObject? = null) : Exception(errorCode)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests += "$method $path"
        val reply = try {
            failAllWith?.let { throw Fail(500, it) }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text).jsonObject
            synchronized(lock) { route(method, path, exchange.requestURI.query, exchange.requestHeaders.getFirst("Authorization"), body) }
        } catch (f: Fail) {
            Reply(f.code, buildJsonObject {
                put("error", buildJsonObject { put("code", f.errorCode); put("message", f.errorCode.lowercase().replace('_', ' ')); put("details", f.details ?: JsonNull) })
            })
        }
        val bytes = reply.body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonObject.need(key: String): String = str(key) ?: throw Fail(422, "VALIDATION_ERROR", buildJsonObject { put("field", key) })

    private fun route(method: String, path: String, query: String?, auth: String?, body: JsonObject): Reply {
        val p = path.removePrefix("/api/v1")
        return when {
            method == "POST" && p == "/auth/register" -> {
                val email = body.need("email")
                if (user(email) != null) throw Fail(409, "EMAIL_ALREADY_EXISTS")
                val user = User(UUID.randomUUID().toString(), email, body.need("password"), body.str("display_name"), body.str("locale"))
                users[user.id] = user
                Reply(201, authBody(user))
            }
            method == "POST" && p == "/auth/login" -> {
                val user = user(body.need("email"))?.takeIf { it.password == body.need("password") }
                    ?: throw Fail(401, "INVALID_CREDENTIALS")
                user.pendingDeletionSince?.let { since ->
                    throw Fail(403, "ACCOUNT_PENDING_DELETION", buildJsonObject {
                        put("purge_after", since.plusSeconds(30L * 24 * 3600).toString()); put("can_restore", true)
                    })
                }
                Reply(200, authBody(user))
            }
            method == "POST" && p == "/auth/refresh" -> {
                refreshCalls.incrementAndGet()
                val session = sessions.firstOrNull { it.refreshToken == body.str("refresh_token") }
                    ?: throw Fail(401, "INVALID_REFRESH_TOKEN")
                session.accessToken = UUID.randomUUID().toString()
                session.expiresAt = Instant.now().plusSeconds(accessTokenTtlSeconds)
                Reply(200, buildJsonObject {
                    put("access_token", session.accessToken); put("refresh_token", session.refreshToken)
                    put("token_type", "bearer"); put("expires_in", accessTokenTtlSeconds)
                })
            }
            method == "POST" && p == "/auth/logout" -> {
                sessions.removeAll { it.refreshToken == body.str("refresh_token") }
                Reply(204, null)
            }
            method == "POST" && p == "/auth/password/forgot" -> {
                resetRequests += body.need("email")
                // The same answer whether or not the address is known, as a reset form must give.
                Reply(200, buildJsonObject { put("message", "If the address is registered, a reset link was sent") })
            }
            method == "POST" && p == "/auth/account/restore" -> {
                val user = user(body.need("email"))?.takeIf { it.password == body.need("password") }
                    ?: throw Fail(401, "INVALID_CREDENTIALS")
                if (user.pendingDeletionSince == null) throw Fail(409, "ACCOUNT_NOT_PENDING_DELETION")
                user.pendingDeletionSince = null
                Reply(200, authBody(user))
            }
            else -> authed(method, p, query, auth, body)
        }
    }

    private fun authed(method: String, p: String, query: String?, auth: String?, body: JsonObject): Reply {
        val token = auth?.removePrefix("Bearer ")
        val session = sessions.firstOrNull { it.accessToken == token && it.expiresAt.isAfter(Instant.now()) }
            ?: throw Fail(401, "UNAUTHORIZED")
        val user = users.getValue(session.userId)
        if (user.purged) throw Fail(410, "USER_DELETED")
        if (user.pendingDeletionSince != null) throw Fail(403, "ACCOUNT_PENDING_DELETION")
        return when {
            method == "GET" && p == "/users/me" -> Reply(200, userBody(user))
            method == "PATCH" && p == "/users/me" -> {
                body.str("display_name")?.let { user.displayName = it }
                body.str("locale")?.let { user.locale = it }
                Reply(200, userBody(user))
            }
            method == "DELETE" && p == "/users/me" -> {
                user.pendingDeletionSince = Instant.now()
                sessions.removeAll { it.userId == user.id }
                Reply(204, null)
            }
            method == "POST" && p == "/users/me/password" -> {
                if (body.need("current_password") != user.password) throw Fail(400, "INVALID_CURRENT_PASSWORD")
                user.password = body.need("new_password")
                sessions.removeAll { it.userId == user.id }
                Reply(204, null)
            }
            method == "POST" && p == "/users/me/email/verify/resend" -> Reply(204, null)
            method == "GET" && p == "/products" -> {
                val store = query?.split('&')?.firstOrNull { it.startsWith("store=") }?.removePrefix("store=")
                Reply(200, buildJsonObject {
                    put("products", buildJsonArray { products.filter { store == null || it.str("store_type") == store }.forEach { add(it) } })
                })
            }
            method == "GET" && p == "/purchases" -> Reply(200, purchasesBody(user))
            method == "POST" && p == "/purchases/claim" -> {
                val store = body.need("store")
                val productKey = storeOrders.remove(store to body.need("order_id")) ?: throw Fail(404, "ORDER_NOT_FOUND")
                val features = products.firstOrNull { it.str("product_key") == productKey }?.get("features")?.jsonObject ?: JsonObject(emptyMap())
                val purchase = purchase(productKey, store, features)
                user.purchases += purchase
                Reply(200, buildJsonObject { put("purchase", purchase); put("message", "Purchase claimed") })
            }
            method == "POST" && p == "/purchases/evtatia/create-payment" -> {
                val paymentId = UUID.randomUUID().toString()
                // A new payment waits for the checkout; nothing is paid until a test says so.
                val payment = buildJsonObject {
                    put("payment_id", paymentId); put("status", "pending"); put("paid", false)
                    put("metadata", buildJsonObject { put("product_id", body.need("product_id")) })
                    confirmationUrl?.let { put("confirmation_url", it) }
                }
                payments[paymentId] = payment
                paymentUsers[paymentId] = user
                Reply(200, buildJsonObject { put("payment", payment); put("idempotence_key", body.need("idempotence_key")) })
            }
            method == "GET" && p.startsWith("/purchases/evtatia/") ->
                Reply(200, payments[p.removePrefix("/purchases/evtatia/")] ?: throw Fail(404, "PAYMENT_NOT_FOUND"))
            method == "POST" && p == "/devices/bind" -> {
                val id = UUID.randomUUID().toString()
                val device = buildJsonObject {
                    put("id", id); put("device_id", body.need("device_id")); put("platform", body.need("platform"))
                    put("model", body.str("model")); put("app_version", body.str("app_version"))
                    put("is_active", true); put("is_blocked", false)
                }
                user.devices[id] = device
                Reply(200, device)
            }
            method == "POST" && p.startsWith("/devices/") && p.endsWith("/unbind") -> {
                user.devices.remove(p.removePrefix("/devices/").removeSuffix("/unbind")) ?: throw Fail(404, "DEVICE_NOT_FOUND")
                Reply(204, null)
            }
            else -> throw Fail(404, "NOT_FOUND")
        }
    }

    private fun authBody(user: User): JsonObject {
        val session = Session(user.id, UUID.randomUUID().toString(), Instant.now().plusSeconds(accessTokenTtlSeconds), UUID.randomUUID().toString())
        sessions += session
        return buildJsonObject {
            put("user", userBody(user))
            put("tokens", buildJsonObject {
                put("access_token", session.accessToken); put("refresh_token", session.refreshToken)
                put("token_type", "bearer"); put("expires_in", accessTokenTtlSeconds)
            })
        }
    }

    private fun userBody(user: User) = buildJsonObject {
        put("id", user.id); put("email", user.email); put("display_name", user.displayName)
        put("max_devices", 3); put("email_verified", false); put("locale", user.locale)
        put("created_at", user.createdAt); put("updated_at", user.createdAt)
    }

    private fun purchasesBody(user: User) = buildJsonObject {
        put("purchases", buildJsonArray { user.purchases.forEach { add(it) } })
        // An entitlement is a feature key that an ACTIVE purchase turns on.
        put("entitlements", buildJsonObject {
            user.purchases.filter { it["status"]?.jsonPrimitive?.content == "active" }
                .flatMap { (it["features"] as JsonObject).entries }
                .forEach { (key, value) -> put(key, value) }
        })
    }

    companion object {
        const val BASE_URL_PROPERTY = "vaglauncher.backend.url"
    }
}
