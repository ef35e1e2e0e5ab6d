/*
 * Declares the backend's REST endpoints as Retrofit suspend functions, one per call, and the two
 * path placeholder names they share. Calls that need a signed-in user take the full Authorization
 * header value as an explicit argument, so the caller builds and supplies it on every call. The
 * login, register, refresh, logout, password-reset and restore calls send only a JSON body and no
 * header. Calls declared without a result type give the caller nothing back, and any failure
 * surfaces as an exception from the client's interceptors.
 */
package id

import dto.request.BindDeviceRequest
import dto.request.ChangePasswordRequest
import dto.request.ClaimPurchaseRequest
import dto.request.ForgotPasswordRequest
import dto.request.InvoiceRequest
import dto.request.LoginRequest
import dto.request.LogoutRequest
import dto.request.RefreshTokenRequest
import dto.request.RegisterRequest
import dto.request.RestoreAccountRequest
import dto.request.UpdateUserRequest
import profile.dto.response.AuthResponse
import profile.dto.response.ClaimPurchaseResponse
import profile.dto.response.DeviceResponse
import profile.dto.response.ForgotPasswordResponse
import profile.dto.response.PaymentStatusResponse
import profile.dto.response.ProductsResponse
import profile.dto.response.PurchasesResponse
import profile.dto.response.RefreshTokensResponse
import profile.dto.response.SendPaymentTokenResponse
import profile.dto.response.UserResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * A null store is left out of the query string by Retrofit, so the server receives no store
     * filter rather than an empty one.
     */
    @GET("/api/v1/products")
    suspend fun getProducts(
        @Header("Authorization") authorization: String,
        @Query("store") store: String?,
    ): ProductsResponse

    @GET("/api/v1/users/me")
    suspend fun getCurrentUser(
        @Header("Authorization") authorization: String,
    ): UserResponse

    @GET("/api/v1/purchases")
    suspend fun getPurchases(
        @Header("Authorization") authorization: String,
    ): PurchasesResponse

    @POST("/api/v1/auth/login")
    suspend fun login(
        @Body request: LoginRequest,
    ): AuthResponse

    @POST("/api/v1/auth/register")
    suspend fun register(
        @Body request: RegisterRequest,
    ): AuthResponse

    @GET("/api/v1/purchases/evtatia/{$PAYMENT_ID}")
    suspend fun getPurchase(
        @Header("Authorization") authorization: String,
        @Path(PAYMENT_ID) paymentId: String,
    ): PaymentStatusResponse

    @POST("/api/v1/purchases/evtatia/create-payment")
    suspend fun createEvtatiaPayment(
        @Header("Authorization") authorization: String,
        @Body request: InvoiceRequest,
    ): SendPaymentTokenResponse

    @POST("/api/v1/auth/refresh")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest,
    ): RefreshTokensResponse

    @POST("/api/v1/auth/logout")
    suspend fun logout(
        @Body request: LogoutRequest,
    )

    @POST("/api/v1/auth/password/forgot")
    suspend fun requestPasswordReset(
        @Body request: ForgotPasswordRequest,
    ): ForgotPasswordResponse

    @POST("/api/v1/auth/account/restore")
    suspend fun restoreAccount(
        @Body request: RestoreAccountRequest,
    ): AuthResponse

    @POST("/api/v1/purchases/claim")
    suspend fun claimPurchase(
        @Header("Authorization") authorization: String,
        @Body request: ClaimPurchaseRequest,
    ): ClaimPurchaseResponse

    @POST("/api/v1/devices/bind")
    suspend fun bindDevice(
        @Header("Authorization") authorization: String,
        @Body request: BindDeviceRequest,
    ): DeviceResponse

    @POST("/api/v1/devices/{$DEVICE_UUID}/unbind")
    suspend fun unbindDevice(
        @Header("Authorization") authorization: String,
        @Path(DEVICE_UUID) deviceUuid: String,
    )

    @PATCH("/api/v1/users/me")
    suspend fun updateUser(
        @Header("Authorization") authorization: String,
        @Body request: UpdateUserRequest,
    ): UserResponse

    @POST("/api/v1/users/me/password")
    suspend fun changePassword(
        @Header("Authorization") authorization: String,
        @Body request: ChangePasswordRequest,
    )

    @DELETE("/api/v1/users/me")
    suspend fun deleteAccount(
        @Header("Authorization") authorization: String,
    )

    @POST("/api/v1/users/me/email/verify/resend")
    suspend fun resendEmailVerification(
        @Header("Authorization") authorization: String,
    )
}

/**
 * These are const so they can appear inside annotation arguments, and private so only this file
 * uses them.
 */
private const val PAYMENT_ID = "payment_id"
private const val DEVICE_UUID = "device_uuid"
