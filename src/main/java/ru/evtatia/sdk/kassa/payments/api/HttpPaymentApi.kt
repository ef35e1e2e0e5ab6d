package ru.evtatia.sdk.kassa.payments.api

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.BankCardType
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.PaymentMethodTypeNetwork
import ru.evtatia.sdk.kassa.payments.api.model.paymentmethod.CardResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentmethod.PaymentMethodBankCardResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentmethod.PaymentMethodResponse
import ru.evtatia.sdk.kassa.payments.model.BankCardDetails
import ru.evtatia.sdk.kassa.payments.model.MobileAppConfirmation
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation
import ru.evtatia.sdk.kassa.payments.model.WalletDetails

/**
 * [PaymentApi] over HTTP to the payment server at [host]. Every call is signed with the shop's
 * [clientApplicationKey]: the server knows the shop from it, so the app itself holds no secret.
 */
internal class HttpPaymentApi(
    host: String,
    private val clientApplicationKey: String,
    private val client: OkHttpClient = OkHttpClient(),
) : PaymentApi {

    private val base = host.toHttpUrl()

    override suspend fun unbindCard(paymentMethodId: String): Result<Unit> = call(
        Request.Builder().url(base.resolve("payment_instruments/$paymentMethodId")!!).delete()
    ) { }

    override suspend fun loadPaymentMethod(paymentMethodId: String): Result<PaymentMethodResponse> = call(
        Request.Builder().url(base.resolve("payment_methods/$paymentMethodId")!!).get()
    ) { json ->
        val type = PaymentMethodTypeNetwork.valueOf(json.string("type").uppercase())
        val card = json["card"]?.jsonObject
        PaymentMethodBankCardResponse(
            id = json.string("id"),
            type = type,
            saved = json.string("saved").toBoolean(),
            cscRequired = json.string("csc_required").toBoolean(),
            title = json.string("title"),
            card = card?.let {
                CardResponse(
                    first6 = it.string("first6"),
                    last4 = it.string("last4"),
                    expiryYear = it.string("expiry_year"),
                    expiryMonth = it.string("expiry_month"),
                    cardType = BankCardType.entries.firstOrNull { t -> t.name == it.string("card_type").uppercase() }
                        ?: BankCardType.UNKNOWN,
                )
            },
        )
    }

    override suspend fun tokenize(request: TokenizeRequest): Result<String> {
        val body = buildJsonObject {
            put("amount", buildJsonObject {
                put("value", request.amount.value.toPlainString())
                put("currency", request.amount.currency.currencyCode)
            })
            put("payment_method_type", request.paymentMethodType.name.lowercase())
            when (val details = request.details) {
                is BankCardDetails -> put("card", buildJsonObject {
                    put("number", details.number)
                    put("expiry_year", details.expiryYear)
                    put("expiry_month", details.expiryMonth)
                    put("csc", details.csc)
                })
                is WalletDetails -> put("wallet_auth_token", details.walletAuthToken)
                null -> Unit
            }
            request.paymentMethodId?.let { put("payment_method_id", it) }
            request.csc?.let { put("csc", it) }
            put("save_payment_method", request.savePaymentMethod)
            put("save_payment_instrument", request.savePaymentInstrument)
            when (val confirmation = request.confirmation) {
                is RedirectConfirmation -> put("confirmation", buildJsonObject {
                    put("type", "redirect")
                    put("return_url", confirmation.returnUrl)
                })
                is MobileAppConfirmation -> put("confirmation", buildJsonObject {
                    put("type", "mobile_application")
                    put("return_url", confirmation.returnUrl)
                })
            }
        }
        return call(
            Request.Builder().url(base.resolve("tokens")!!)
                .post(body.toString().toRequestBody(JSON))
        ) { it.getValue("payment_token").jsonPrimitive.content }
    }

    private suspend fun <T> call(builder: Request.Builder, read: (JsonObject) -> T): Result<T> =
        withContext(Dispatchers.IO) {
            runCatching {
                client.newCall(builder.header("Authorization", "Bearer $clientApplicationKey").build())
                    .execute().use { response -> read(parse(response)) }
            }
        }

    /** The reply's JSON object; a refusal becomes [PaymentDeclinedException] with the server's reason. */
    private fun parse(response: Response): JsonObject {
        val text = response.body?.string().orEmpty()
        val json = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        if (!response.isSuccessful) {
            val code = json["code"]?.jsonPrimitive?.content ?: throw IOException("HTTP ${response.code}")
            throw PaymentDeclinedException(code, json["description"]?.jsonPrimitive?.content)
        }
        return json
    }

    private fun JsonObject.string(key: String): String = getValue(key).jsonPrimitive.content

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
