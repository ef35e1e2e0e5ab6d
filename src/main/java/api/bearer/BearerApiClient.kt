/*
 * Wraps ApiService calls in runCatching so that any exception comes back as a failed Result
 * instead of being thrown. Calls that need authorization get the raw token prefixed with "Bearer
 * "; login, logout, registration, token refresh, account restore and password reset pass only a
 * request body. syncCache also keeps an in-memory product list in a shared field, and it fills
 * only after a fetch succeeds.
 */
package api.bearer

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
import id.ApiService
import java.util.concurrent.CopyOnWriteArrayList
import profile.dto.response.AuthResponse
import profile.dto.response.ClaimPurchaseResponse
import profile.dto.response.DeviceResponse
import profile.dto.response.ForgotPasswordResponse
import profile.dto.response.ProductResponse
import profile.dto.response.ProductsResponse
import profile.dto.response.PaymentStatusResponse
import profile.dto.response.PurchasesResponse
import profile.dto.response.RefreshTokensResponse
import profile.dto.response.SendPaymentTokenResponse
import profile.dto.response.UserResponse

class BearerApiClient(private val api: ApiService) {

    /**
     * Forwards to changePassword. Any exception from the call is returned as Result.failure, so
     * callers must check the Result rather than catch.
     */
    suspend fun sendEvent(requestToken: String, request: ChangePasswordRequest): Result<Unit> =
        runCatching { api.changePassword("Bearer $requestToken", request) }

    suspend fun fetchRecord(token: String, request: UpdateUserRequest): Result<UserResponse> =
        runCatching { api.updateUser("Bearer $token", request) }

    /**
     * Calls resendEmailVerification with the bearer token; success carries only Unit.
     */
    suspend fun removeDevice(token: String): Result<Unit> =
        runCatching { api.resendEmailVerification("Bearer $token") }

    suspend fun fetchProfile(token: String): Result<PurchasesResponse> =
        runCatching { api.getPurchases("Bearer $token") }

    suspend fun fetchTicket(token: String, id: String): Result<PaymentStatusResponse> =
        runCatching { api.getPurchase("Bearer $token", id) }

    suspend fun fetchInvoice(
        requestToken: String,
        request: InvoiceRequest,
    ): Result<SendPaymentTokenResponse> =
        runCatching { api.createEvtatiaPayment("Bearer $requestToken", request) }

    /**
     * Calls deleteAccount with the bearer token, not the logout endpoint.
     */
    suspend fun logout(requestToken: String): Result<Unit> =
        runCatching { api.deleteAccount("Bearer $requestToken") }

    suspend fun fetchStatus(token: String): Result<UserResponse> =
        runCatching { api.getCurrentUser("Bearer $token") }

    /**
     * The store argument, possibly null, is passed unchanged to getProducts. For example, if a
     * fetch returned three products, a later call with force set to false returns those three with
     * no network request, while force set to true always fetches again.
     */
    suspend fun syncCache(
        accessToken: String,
        store: String?,
        force: Boolean,
    ): Result<ProductsResponse> {
        // Serve the cached product list unless a refresh is forced, and only when it is not empty
        if (!force && cachedItems.isNotEmpty()) {
            return Result.success(ProductsResponse(cachedItems))
        }

        // If getProducts throws, the cache is never cleared, so the previous list survives a
        // failed refresh. An empty response leaves the cache empty, and the next call fetches
        // again even when force is false.
        return runCatching {
            val response = api.getProducts("Bearer $accessToken", store)
            // The contents are replaced only after getProducts has returned, so the cache always
            // matches the last successful response.
            cachedItems.clear()
            cachedItems.addAll(response.products)
            response
        }
    }

    suspend fun deleteItem(accessToken: String, deviceId: String): Result<Unit> =
        runCatching { api.unbindDevice("Bearer $accessToken", deviceId) }

    /**
     * Calls logout with a body only, so no token is sent as a header value.
     */
    suspend fun submitReport(request: LogoutRequest): Result<Unit> =
        runCatching { api.logout(request) }

    suspend fun uploadRecord(request: LoginRequest): Result<AuthResponse> =
        runCatching { api.login(request) }

    suspend fun fetchAccount(requestToken: String, request: BindDeviceRequest): Result<DeviceResponse> =
        runCatching { api.bindDevice("Bearer $requestToken", request) }

    suspend fun fetchSession(
        token: String,
        request: ClaimPurchaseRequest,
    ): Result<ClaimPurchaseResponse> =
        runCatching { api.claimPurchase("Bearer $token", request) }

    suspend fun updateAccount(request: RegisterRequest): Result<AuthResponse> =
        runCatching { api.register(request) }

    /**
     * Sends the refresh request without a bearer argument.
     */
    suspend fun fetchSettings(request: RefreshTokenRequest): Result<RefreshTokensResponse> =
        runCatching { api.refreshToken(request) }

    suspend fun registerDevice(body: RestoreAccountRequest): Result<AuthResponse> =
        runCatching { api.restoreAccount(body) }

    /**
     * CopyOnWriteArrayList copies its array on every write, so reads and iteration in concurrent
     * syncCache calls need no lock.
     */
    private val cachedItems = CopyOnWriteArrayList<ProductResponse>()
    suspend fun createOrder(request: ForgotPasswordRequest): Result<ForgotPasswordResponse> =
        runCatching { api.requestPasswordReset(request) }
}
