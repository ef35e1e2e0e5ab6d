/*
 * Retrofit interface for the SDK gateway. Each method is a suspend call whose relative path is
 * resolved against the client's base URL, except authenticateSdk, which takes a full URL. Methods
 * that return Response hand back non-2xx replies as a Response for the caller to inspect.
 * fetchPaymentToken is declared with a bare Unit, so Retrofit instead throws HttpException on such
 * replies and discards the body. Several endpoints exist in more than one version, with different
 * request or response types.
 */
package spay.payment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingV3SessionResponseBodyDto
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto
import spay.sdk.data.dto.response.binding.PayBindingResponseBodyDto
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

internal interface SdkApi {

    @POST("sdk-gateway/v1/sessionId")
    suspend fun createSessionId(
        @Body sessionIdRequestBody: SessionIdRequestBody
    ): Response<SessionIdResponseBodyDto>

    /**
     * Uses the same endpoint and body as fetchPaymentToken below, but this one returns the parsed
     * token along with the status.
     */
    @POST("sdk-gateway/v1/paymentToken")
    suspend fun getPaymentToken(
        @Body paymentTokenRequestBody: PaymentTokenRequestBody
    ): Response<PaymentTokenResponseBodyDto>

    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun createPaymentOrder(
        @Body paymentOrderRequestBody: PaymentOrderRequestBody
    ): Response<PaymentOrderResponseBodyDto>

    @POST("sdk-gateway/v1/bindingSession")
    suspend fun createBindingSession(
        @Body bindingSessionIdRequestBody: BindingSessionIdRequestBody
    ): Response<BindingSessionResponseBodyDto>

    /**
     * Version 3 of bindingSession, which takes and returns its own v3 types rather than the v1
     * ones above.
     */
    @POST("sdk-gateway/v3/bindingSession")
    suspend fun createBindingSessionV3(
        @Body bindingSessionIdRequestBody: BindingV3SessionIdRequestBody
    ): Response<BindingV3SessionResponseBodyDto>

    @POST("sdk-gateway/v1/listPaymentAccounts")
    suspend fun listPaymentAccounts(
        @Body listOfCardsRequestBody: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    /**
     * Shares its request body and response DTO with listPaymentAccounts but calls a different v3
     * path.
     */
    @POST("sdk-gateway/v3/listCards")
    suspend fun listCards(
        @Body listOfCardsRequestBody: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    @GET("sdk-gateway/v3/checkBinding")
    suspend fun checkBinding(
        @Query("sessionId") sessionId: String
    ): Response<Map<String, @JvmSuppressWildcards Any>>

    @POST("sdk-gateway/v2/paymentPlanBnpl")
    suspend fun getPaymentPlanBnpl(
        @Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody
    ): Response<PaymentPlanBnplResponseBodyDto>

    /**
     * Takes the same body as getPaymentPlanBnpl but returns a PartsPaymentPlanBnplResponseBodyDto.
     */
    @POST("sdk-gateway/v1/createPaymentPlan")
    suspend fun createPaymentPlan(
        @Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody
    ): Response<PartsPaymentPlanBnplResponseBodyDto>

    /**
     * Response<Unit> discards any body, so only the status and headers reach the caller.
     */
    @POST("sdk-gateway/v2/payOnline")
    suspend fun payOnline(
        @Body payOnlineRequestBody: PayOnlineRequestBody
    ): Response<Unit>

    @POST("sdk-gateway/v1/paymentToken")
    suspend fun fetchPaymentToken(
        @Body paymentTokenRequestBody: PaymentTokenRequestBody,
    ): Unit

    /**
     * Sends a POST with no request body.
     */
    @POST("sdk-gateway/v1/revokeTokenSdk")
    suspend fun revokeToken(): Response<Unit>

    @POST("sdk-gateway/v1/createOtp")
    suspend fun createOtp(
        @Body createOtpSdkRequestBody: CreateOtpSdkRequestBody
    ): Response<CreateOtpSdkResponseBodyDto>

    @POST("sdk-gateway/v1/confirmOtp")
    suspend fun confirmOtp(
        @Body confirmOtpRequestBody: ConfirmOtpRequestBody
    ): Response<ConfirmOtpResponseBodyDto>

    // The full request URL is passed in by the caller
    @POST
    @RuntimeMarker
    suspend fun authenticateSdk(
        @Url url: String,
        @Body sdkAuthRequestBody: SdkAuthRequestBody
    ): Response<SdkAuthResponseBodyDto>

    @POST("sdk-gateway/v1/createBindingOtp")
    suspend fun createBindingOtp(
        @Body createBindingOtpRequestBody: CreateBindingOtpRequestBody
    ): Response<CreateBindingOtpResponseBodyDto>

    /**
     * Only the status shows whether confirmation succeeded, because the body is dropped.
     */
    @POST("sdk-gateway/v1/confirmBindingOtp")
    suspend fun confirmBindingOtp(
        @Body confirmBindingOtpRequestBody: ConfirmBindingOtpRequestBody
    ): Response<Unit>

    @POST("sdk-gateway/v1/payBinding")
    suspend fun payBinding(
        @Body payBindingRequestBody: PayBindingRequestBody
    ): Response<Unit>

    /**
     * Takes the same request as payBinding but calls v2, which returns a
     * PayBindingResponseBodyDto.
     */
    @POST("sdk-gateway/v2/payBinding")
    suspend fun payBindingV2(
        @Body payBindingRequestBody: PayBindingRequestBody
    ): Response<PayBindingResponseBodyDto>

    /**
     * endPointVersion fills the {version} segment, so "v1" calls
     * sdk-gateway/v1/orderSpasiboBonuses. Retrofit URL-encodes the value, so a slash in it would
     * be encoded rather than start a new segment.
     */
    @POST("sdk-gateway/{version}/orderSpasiboBonuses")
    suspend fun orderSpasiboBonuses(
        @Body spasiboBonusesRequestBody: SpasiboBonusesRequestBody,
        @Path("version") endPointVersion: String
    ): Response<SpasiboBonusesResponseBodyDto>
}
