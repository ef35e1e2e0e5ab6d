package spay.payment

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.SdkAuthResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * The bank gateway's calls as the payment screens need them: each gives a [ContentResponse], so a
 * screen branches on the failure's kind (no network, timeout, the gateway's own error code) and
 * sees no exception but its own cancellation. Public, with internal members, as the public
 * SPayDataHolder takes it.
 */
abstract class SPayRepository {
    internal abstract suspend fun createSessionId(params: SessionIdRequestParams): ContentResponse<SessionIdResponseBody>

    internal abstract suspend fun getListOfCards(params: GetListOfCardsUseCaseRequestParams): ContentResponse<ListOfCardsResponseBody>

    internal abstract suspend fun createPaymentOrder(body: PaymentOrderRequestBody): ContentResponse<PaymentOrderResponseBody>

    /**
     * The pay sheet's content load (ContentLoadCoroutine.kt:16, `effectDispatcher.loadContent()`): the
     * gateway's one call without arguments, the token revoke (SdkApi.kt:114-115), whose answer the
     * sheet hands on as HandleRevokeTokenResult (ContentLoadCoroutine.kt:24, :27).
     */
    internal abstract suspend fun loadContent(): ContentResponse<Unit>

    /** The binding's code check (ConfirmBindingOtpCoroutine.kt:17): the gateway's confirmBindingOtp (SdkApi.kt:140-143). */
    internal abstract suspend fun confirmBindingOtp(body: ConfirmBindingOtpRequestBody): ContentResponse<Unit>
}

internal class SPayRepositoryImpl(internal val api: SdkApi) : SPayRepository() {

    override suspend fun createSessionId(params: SessionIdRequestParams): ContentResponse<SessionIdResponseBody> =
        call({ api.createSessionId(params.sessionIdRequestBody) }) { it.toModel() }

    /** The payment sheet lists the v3 cards: every card of the payer, not the accounts. */
    override suspend fun getListOfCards(
        params: GetListOfCardsUseCaseRequestParams,
    ): ContentResponse<ListOfCardsResponseBody> =
        call({ api.listCards(params.listOfCardsRequestBody) }) { it.toModel() }

    override suspend fun createPaymentOrder(body: PaymentOrderRequestBody): ContentResponse<PaymentOrderResponseBody> =
        call({ api.createPaymentOrder(body) }) { it.toModel() }

    override suspend fun loadContent(): ContentResponse<Unit> = call({ api.revokeToken() }) { it }

    override suspend fun confirmBindingOtp(body: ConfirmBindingOtpRequestBody): ContentResponse<Unit> =
        call({ api.confirmBindingOtp(body) }) { it }

    /**
     * The SDK's own authentication: the gateway call takes its full address from the caller, and
     * no file holds one, so it comes from the setting [SDK_AUTH_PROPERTY]; unset, the call fails
     * before any request, as Unknown.
     */
    suspend fun sdkAuth(body: SdkAuthRequestBody): ContentResponse<SdkAuthResponseBody> =
        call({ api.authenticateSdk(requireNotNull(System.getProperty(SDK_AUTH_PROPERTY)), body) }) { it.toModel() }

    /**
     * A body that maps to nothing (no session id in a session answer) is the gateway breaking its
     * format: Unknown, like an answer that cannot be read.
     */
    internal inline fun <D, T> call(request: () -> Response<D>, map: (D) -> T?): ContentResponse<T> {
        val response = try {
            request()
        } catch (e: SocketTimeoutException) {
            return ContentResponse.Failure(ErrorEntity.TimeOut)
        } catch (e: IOException) {
            return ContentResponse.Failure(ErrorEntity.NoInternet)
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            return ContentResponse.Failure(ErrorEntity.Unknown)
        }
        if (!response.isSuccessful) return ContentResponse.Failure(apiError(response))
        val data = response.body()?.let(map) ?: return ContentResponse.Failure(ErrorEntity.Unknown)
        return ContentResponse.Success(data)
    }

    /** The gateway names its refusals in the body: `{"errorCode": "...", "description": "..."}`. */
    private fun apiError(response: Response<*>): ErrorEntity {
        val body = runCatching { Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java) }.getOrNull()
        return ErrorEntity.ApiError(
            body?.get("errorCode")?.takeUnless { it.isJsonNull }?.asString ?: response.code().toString(),
            body?.get("description")?.takeUnless { it.isJsonNull }?.asString,
        )
    }

    companion object {
        /** Runs and tests point the SDK at a gateway on this machine with this property. */
        const val GATEWAY_PROPERTY = "spay.gateway.host"
        /** The full address of the SDK's authentication (SdkApi.authenticateSdk). */
        const val SDK_AUTH_PROPERTY = "spay.sdkAuth.url"
        private const val DEFAULT_GATEWAY = "https://gateway.spay.example/"

        /** The gateway the SDK's API is reached at (also ApiClient.baseUrl()). */
        @JvmStatic
        fun gatewayUrl(): String = System.getProperty(GATEWAY_PROPERTY) ?: DEFAULT_GATEWAY

        fun create(baseUrl: String = gatewayUrl()): SPayRepositoryImpl =
            SPayRepositoryImpl(
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(SdkApi::class.java),
            )
    }
}
