/*
 * Sends a JSON payload over HTTPS and turns the reply into events and config updates.
 * `sendRequest` waits until `tokenFlow` holds a base URL and checks a feature flag. It then builds
 * the URL, a header from ordered key/value parts and the body, opens an instrumented connection,
 * optionally through a proxy, and runs `HttpRequestSender` on the IO dispatcher. The result type
 * decides which event is launched on the events holder's scope and whether `ApiResult` reports it
 * as handled. `hostFlow` and `tokenFlow` are shared state that `sendRequest` only reads, and every
 * literal string is rebuilt at run time by `decode`.
 */
package ru.fp.sdk.corext

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import spay.payment.BnplPaymentCoroutine
import spay.payment.PaymentFlowCoroutine
import org.json.JSONObject
import ru.fp.sdk.corext.global.ErrorInfo
import settings.AppSettings
import updates.ConfigPatch
import java.net.URL
import java.util.UUID
import javax.net.ssl.HttpsURLConnection

/**
 * Each dependency is a `Lazy` that is resolved on first `.value` access, so nothing behind it is
 * created until a method needs it.
 */
internal class NetworkSyncClient(
    private val scope: SdkScope,
    private val configHolder: Lazy<ClientConfig>,
    private val storage: AppSettings,
    private val eventLoggerHolder: Lazy<TlsGuard>,
    private val flagsHolder: Lazy<StateStore>,
    private val domainsHolder: Lazy<SessionManager2>,
    private val eventsHolder: Lazy<FlowHolder>
) : SuspendTask {

    /**
     * Read only as the argument to `selectProxy`, so it may still be null when a proxy is chosen.
     */
    private val hostFlow = MutableStateFlow<String?>(null)
    /**
     * Holds the base URL, and `sendRequest` suspends until it is non-null.
     */
    private val tokenFlow = MutableStateFlow<String?>(null)

    /**
     * Touches no state; it passes two decoded strings and `false` to `Log2.logMessage`.
     */
    override suspend fun refresh() {
        Log2.logMessage(
            decode(
                byteArrayOf(78, -106, -97, -110, -27, 101, 116, -10, -76, -24, 116, 107, 20, 119, 95, -42, -39, 117, 111, -83,
                    -43, 114, 19, 28, 106, 107, -62, -24, -31, -115, 65, 34, 120, 121, 103, 59, 85, 101, 49, -78, 87, 110,
                    -120, -113, -110, 116, 51, 41, -46, 23),
                4, 4, 2, 4, 2, 3, 4, 3, 2, 3, 3, 4
            ),
            decode(
                byteArrayOf(103, -61, -2, -76, -73, 111, -105, 116, 26, 116, -39, -41, 125, 32, -60, -7, -42, -83, 115, -121,
                    -92, 72, 105, 49, -29, 2, 103, -85, 122, -115, 110, 50, -87, 97, -29, -25, 107, 11, 108, 51, 5, -66,
                    118, 32, 125, -101, 116, 75, -20, -111, 111, 111, -111, -50, 61, -25, 32, -81, 1, 81, -58, 88, -72,
                    -114, 85, 51, 101, 75, 73, 104, 88, 13, -73, 84, 79, -41, 127, 72),
                4, 3, 3, 4, 3, 3, 3, 2, 4, 4, 2, 4, 4, 2, 4, 3, 4, 4
            ),
            false
        )
    }

    /**
     * Launches on `scope` and returns at once without waiting for the launched work.
     */
    override suspend fun start() {
        scope.launch(PaymentFlowCoroutine(this, null, 27))
    }

    suspend fun sendRequest(payload: JSONObject): ApiResult {
        // Uses the current value when set, otherwise suspends on the first non-null emission; the
        // cast holds because the predicate admits only non-null values.
        val baseUrl = tokenFlow.value ?: tokenFlow.first { it != null } as String

        val events = eventsHolder.value
        // Launched before the flag check, so it runs even when the request is then refused.
        events.scope.launch(PaymentFlowCoroutine(events, null, 17))
        val featureEnabled = flagsHolder.value.enabled.value
        // When the flag is off, a `DISABLED` event is launched and a default `ApiResult()` is
        // returned without opening any connection.
        if (!featureEnabled) {
            val disabledEvents = eventsHolder.value
            disabledEvents.scope.launch(BnplPaymentCoroutine(disabledEvents, ErrorInfo.DISABLED, null, 29))
            return ApiResult()
        }

        val selector = configHolder.value.settings.value.proxySelector
        // `proxy` is null either when no selector is configured or when `selectProxy` itself
        // returns null.
        val proxy = selector?.let { proxySelector ->
            proxySelector.selectProxy(hostFlow.value)
        }
        val clientId = configHolder.value.settings.value.clientId
        val pins = domainsHolder.value.entries.value
        val resource = configHolder.value.readyState
        // Called before `requestData` is read; an exception from it propagates out of
        // `sendRequest` before any connection exists.
        resource.ensureEnabled()

        val data = configHolder.value.requestData.value
        val packageName = data.packageName
        // The body is built once here, and its byte count later fixes the streaming length.
        val payloadBytes = buildBody(payload, packageName)
        // The random `id` goes to `HttpRequestSender` and into the message logged for a
        // `NamedValuePair` result.
        val id = UUID.randomUUID().toString()

        // Only a non-null package name extends the base URL with `clientId` and the sanitized
        // package; otherwise the base URL is used as is, and a malformed string makes `URL` throw.
        val finalUrl = if (packageName != null) {
            val encodedPackage = sanitizeUrlParam(packageName)
            val urlBuilder = StringBuilder(baseUrl)
            urlBuilder.append(
                decode(byteArrayOf(38, 38, 88, -70, -123), 4),
                decode(
                    byteArrayOf(99, 121, -81, -83, -55, 102, 29, -64, 47, 86, 105, 23, -113, 5, 39, 100, 67, 19, 18,
                        -25, 115, -4, 36, 104),
                    4, 4, 4, 4, 3
                ),
                clientId,
                decode(byteArrayOf(61, 44, 70, -57), 3),
                encodedPackage
            )
            URL(urlBuilder.toString())
        } else {
            URL(baseUrl)
        }

        val queryBuilder = StringBuilder()
        // `LinkedHashMap` keeps insertion order, so header parts keep the order they were added
        // in; a repeated key keeps its first position but takes the last value.
        val parts = LinkedHashMap<String, String?>()

        // This entry is always added, so the map is never empty, although `data.action` may be
        // null.
        parts[formatQueryPart(clientId)] = data.action
        val urlPart = if (packageName == null) null else formatUrlPart(clientId)
        if (urlPart != null) {
            parts[urlPart] = packageName
        }

        // A null from `report` adds no entry; otherwise the key maps to the raw token.
        data.report(clientId)?.let { reporter ->
            val value = data.token
            parts[reporter] = value
        }

        data.appendSuffix(clientId)?.let { finalizer ->
            val token = data.token
            // A null or blank token maps to null; otherwise the value comes from
            // `buildSignedId(token)`.
            val ciFinal: String? = if (token == null || token.isBlank()) null else buildSignedId(token)
            parts[finalizer] = ciFinal
        }
        // Each entry becomes key, separator, value, terminator. For two entries that gives k1 sep
        // v1 term k2 sep v2 term; a null value is appended as the text "null".
        for (entry in parts) {
            val part = entry.key
            val value = entry.value
            queryBuilder.append(
                part,
                decode(byteArrayOf(61, -89, 127, 90, -104), 4),
                value,
                decode(byteArrayOf(59, 0, 100, -52), 3)
            )
        }
        val queryString = queryBuilder.toString()
        // Two checks with different flags: `static1` is applied right after the connection opens,
        // and `static2` is handed to `HttpRequestSender`.
        val static1 = ConnectionCheck(this, 1)
        val static2 = ConnectionCheck(this, 0)

        val connection = (if (proxy != null) {
            // Both branches wrap the connection with Firebase Performance instrumentation; the
            // cast throws `ClassCastException` if the URL does not yield an HTTPS connection.
            FirebasePerfUrlConnection.instrument(finalUrl.openConnection(proxy))
        } else {
            FirebasePerfUrlConnection.instrument(finalUrl.openConnection())
        }) as HttpsURLConnection

        static1.invoke(connection)

        val contentLength = payloadBytes.size

        connection.requestMethod =
            decode(byteArrayOf(80, 116, -23, 9, 79, -57, 5, -106, 83, 97, 8, -61, 84, -67, 49, -24), 3, 3, 3, 3)
        connection.doInput = true
        connection.doOutput = true
        // Fixed-length mode means exactly `payloadBytes.size` bytes must be written as the body.
        connection.setFixedLengthStreamingMode(contentLength)

        val encoded = byteArrayOf(67, 117, 34, 111, 8, 50, 110, -26, -81, 101, 78, 116, -81, -64, 83, 101, 61, -24, -93,
            110, 94, -19, -33, 54, 116, 121, 74, 45, -29, -26, 84, 108, -16, 73, -31, 121, 25, -84, 33, 112,
            -10, -106, 125, 101, -18, -107, 100)
        connection.setRequestProperty(
            decode(encoded, 2, 2, 4, 3, 3, 4, 2, 2, 4, 3, 3, 3),
            decode(
                byteArrayOf(97, 89, 97, 112, 30, -26, 112, -112, -65, 108, 33, 109, 110, 105, -28, 69, 99, -92, -60,
                    74, 97, 115, 45, 116, 84, 46, 105, 47, 88, 17, 111, -44, -51, -29, 115, 110, 66, -115, 47, 88,
                    -123, 111, -9, 104, -26, 99, -126, -18, 53, 116, 89, 51, -43, 101, -26, -8, 42, -55, 116, -95,
                    72, 28, 45, 37, -67, 18, -48, 115, -105, 55, -50, 65, 116, -92, 39, 102, 104, 114, -41, 38, 101,
                    -71, -110, 97, -26, -51, 109, -100, 49),
                2, 2, 2, 3, 2, 3, 2, 2, 3, 4, 2, 2, 3, 3, 3, 4, 3, 4, 4, 4, 2, 2, 2, 2
            )
        )

        // Both timeouts are in milliseconds: 180000 ms is 180 seconds each for connect and read.
        connection.connectTimeout = 180000
        connection.readTimeout = 180000

        if (queryString != null) {
            connection.setRequestProperty(
                decode(
                    byteArrayOf(67, 4, 68, 52, -76, 111, -44, 85, 84, -36, 111, -10, 71, -100, 107, 108, 111, 105, -8,
                        71, 101, -63, 127, -84, -67),
                    4, 4, 3, 2, 2, 4
                ),
                queryString
            )
        }

        // A non-empty entry set aborts the request.
        val iterator = pins.iterator()
        if (iterator.hasNext()) {
            checkEntry(iterator.next())
            throw NullPointerException()
        }

        // The sender receives everything the exchange needs, including the proxy so failures can
        // report it.
        val requestSender = HttpRequestSender(finalUrl, payloadBytes, id, connection, proxy, static2, null)

        // `withContext` switches to `Dispatchers.IO`, so the blocking network I/O runs off the
        // caller's dispatcher.
        val result = withContext(Dispatchers.IO, requestSender)
        // `StatusResult` and `NamedValuePair` mark the result handled, while `ConfigProvider` and
        // `ProxyConnectionError` do not; each branch launches its own event or update.
        val handled = when (result) {
            is StatusResult -> {
                val statusEvents = eventsHolder.value
                statusEvents.scope.launch(BnplPaymentCoroutine(statusEvents, result.status, null, 29))
                true
            }

            is ConfigProvider -> {
                val configEvents = eventsHolder.value
                configEvents.scope.launch(BnplPaymentCoroutine(configEvents, result.getConfig(), null, 29))
                false
            }

            is ProxyConnectionError -> {
                // The proxy failure is reported with host, proxy and cause before an
                // `ErrorInfo(0)` event is launched.
                eventLoggerHolder.value.reportProxyFailure(result.host, result.proxy, result.cause)
                val errorEvents = eventsHolder.value
                errorEvents.scope.launch(BnplPaymentCoroutine(errorEvents, ErrorInfo(0), null, 29))
                false
            }

            is NamedValuePair -> {
                Log2.logMessage(
                    decode(
                        byteArrayOf(78, -91, 106, 101, -3, 50, 13, 116, 16, 34, -67, 60, 119, 69, -63, 58, -47, 111, 100,
                            74, 114, -81, 24, 99, 107, -62, -3, -101, 44, 65, 104, -66, 124, 103, -109, 83, 101, -25,
                            -29, -57, -68, 110, -29, 119, -91, -17, 116, 32, 45, 46),
                        2, 3, 4, 4, 2, 3, 4, 3, 2, 4, 4, 3
                    ),
                    decode(
                        byteArrayOf(112, 38, -79, 75, 97, -95, 79, 99, 18, -25, -122, 107, 41, -20, 101, -84, 23, -113,
                            116, 84, -14, 32, -34, -4, 64, -7, 105, -84, 94, -105, 100, 72, 43, 32, 42, -68, 89),
                        3, 2, 3, 2, 3, 2, 4, 3, 2, 3
                    ) + id + decode(
                        byteArrayOf(32, 36, -101, 68, -88, 115, -70, -109, -69, 101, -77, 39, 92, 25, 110, -3, 58, 95,
                            116, -33, -61, 32, 60, -58, -6, 115, 89, 5, 117, -127, 42, 3, 78, 99, -16, -45, -60, 99,
                            -64, 48, 86, 101, -38, 41, -123, 115, -4, -113, 95, 115, -27, 106, 102, -36, -4, 117, -91,
                            112, 28, 108, 53, 34, 82, 108, -119, 99, -24, 121, -13, 5),
                        4, 3, 4, 3, 2, 3, 2, 4, 3, 3, 3, 3, 2, 2, 3, 3, 3, 2
                    ),
                    false
                )
                // The name/value pair is applied as a `ConfigPatch` only after the log call that
                // includes the request `id`.
                configHolder.value.update(ConfigPatch(result.name, result.value, 1))
                true
            }
        }
        // `handled` comes straight from the branch taken above.
        return ApiResult(handled)
    }

    companion object {
        @JvmStatic
        suspend fun buildRequestBody(client: NetworkSyncClient, base: String): String {
            val baseUrl = client.storage.prefix()
            val path = client.storage.loadSuffix()
            val confirmCode = Constants.confirmCode
            val builder = StringBuilder()
            builder.append(
                base,
                decode(
                    byteArrayOf(63, 34, 69, -19, 97, -47, -36, -29, -38, 115, 22, 118, -116, -49, 61, -57, -87, -83, 85),
                    3, 4, 4, 4
                ),
                confirmCode
            )
            if (path != null) {
                // Prefix and suffix are joined first and sanitized as a single parameter value.
                val url = sanitizeUrlParam(baseUrl + path)
                builder.append(
                    decode(byteArrayOf(38, 124, -118, 31, 112, 115, -64, -67, 61, 98, 115, 86, 39), 3, 3, 4),
                    url
                )
            } else {
                // With no stored suffix, a fixed decoded key and value are appended instead.
                builder.append(
                    decode(byteArrayOf(38, 119, -53, -32, 112, -59, -38, 31, -72, 61, -105, 74, -67), 3, 4, 3),
                    decode(
                        byteArrayOf(78, -62, 34, 65, 93, -109, -59, 45, 93, 90, 78, 109, 24, 125, 65, 104, -119, 10),
                        2, 3, 2, 3, 3
                    )
                )
            }
            return builder.toString()
        }

        // Takes one byte, then jumps over the next skip distance, until the skips run out.
        private fun decode(bytes: ByteArray, vararg skips: Int): String {
            val picked = ArrayList<Byte>()
            var index = 0
            var skip = 0
            // A skip that jumps past the end simply ends the loop, so trailing skips can go
            // unused.
            while (index < bytes.size) {
                picked.add(bytes[index])
                index += 1
                if (skip < skips.size) {
                    index += skips[skip]
                    skip++
                }
            }
            // The picked bytes are read as UTF-8, and malformed sequences become replacement
            // characters rather than throwing.
            return String(picked.toByteArray(), Charsets.UTF_8)
        }
    }
}
