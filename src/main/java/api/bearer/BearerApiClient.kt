package api.bearer

import dto.request.AccountRequest
import dto.request.AccountUpdate
import dto.request.ChangePasswordRequest
import dto.request.ClaimPurchaseRequest
import dto.request.DeviceRequest
import dto.request.ForgotPasswordRequest
import dto.request.InvoiceRequest
import dto.request.LoginRequest2
import dto.request.LogoutRequest
import dto.request.RefreshTokenRequest
import dto.request.UpdateUserRequest
import id.ApiService
import java.util.concurrent.CopyOnWriteArrayList
import profile.dto.response.AuthResponse
import profile.dto.response.ClaimPurchaseResponse
import profile.dto.response.DeviceResponse
import profile.dto.response.ForgotPasswordResponse
import profile.dto.response.Product
import profile.dto.response.ProductsResponse
import profile.dto.response.PaymentStatusResponse2
import profile.dto.response.PurchasesResponse
import profile.dto.response.RefreshTokensResponse
import profile.dto.response.SendPaymentTokenResponse
import profile.dto.response.UserResponse

/**
 * Every call is wrapped in runCatching, so a thrown network or server error comes back as
 * Result.failure instead of propagating. Callers pass the raw token; the "Bearer " scheme prefix
 * is added here.
 */
class BearerApiClient(private val api: ApiService) {

    suspend fun sendEvent(token: String, request: ChangePasswordRequest): Result<Unit> =
        runCatching { api.changePassword("Bearer $token", request) }

    suspend fun fetchRecord(token: String, request: UpdateUserRequest): Result<UserResponse> =
        runCatching { api.updateUser("Bearer $token", request) }

    suspend fun removeDevice(token: String): Result<Unit> =
        runCatching { api.resendEmailVerification("Bearer $token") }

    suspend fun fetchProfile(token: String): Result<PurchasesResponse> =
        runCatching { api.getPurchases("Bearer $token") }

    suspend fun fetchTicket(token: String, id: String): Result<PaymentStatusResponse2> =
        runCatching { api.getPurchase("Bearer $token", id) }

    suspend fun fetchInvoice(
        token: String,
        request: InvoiceRequest,
    ): Result<SendPaymentTokenResponse> =
        runCatching { api.createEvtatiaPayment("Bearer $token", request) }

    suspend fun logout(token: String): Result<Unit> =
        runCatching { api.deleteAccount("Bearer $token") }

    suspend fun fetchStatus(token: String): Result<UserResponse> =
        runCatching { api.getCurrentUser("Bearer $token") }

    suspend fun syncCache(
        token: String,
        id: String,
        useCache: Boolean,
    ): Result<ProductsResponse> {
        // Serve the cached product list when allowed and it is not empty
        if (useCache && cachedItems.isNotEmpty()) {
            return Result.success(ProductsResponse(cachedItems))
        }

        // If getProducts throws, the cache is never cleared, so the previous list survives a
        // failed refresh. An empty response leaves the cache empty, and the next call fetches
        // again even with useCache set.
        return runCatching {
            val response = api.getProducts("Bearer $token", id)
            cachedItems.clear()
            cachedItems.addAll(response.products)
            response
        }
    }

    suspend fun deleteItem(token: String, id: String): Result<Unit> =
        runCatching { api.unbindDevice("Bearer $token", id) }

    /**
     * The calls from here on send no Authorization header and only forward the request body.
     */
    suspend fun submitReport(request: LogoutRequest): Result<Unit> =
        runCatching { api.logout(request) }

    suspend fun uploadRecord(request: LoginRequest2): Result<AuthResponse> =
        runCatching { api.login(request) }

    suspend fun fetchAccount(token: String, request: AccountRequest): Result<DeviceResponse> =
        runCatching { api.bindDevice("Bearer $token", request) }

    suspend fun fetchSession(
        token: String,
        request: ClaimPurchaseRequest,
    ): Result<ClaimPurchaseResponse> =
        runCatching { api.claimPurchase("Bearer $token", request) }

    suspend fun updateAccount(request: AccountUpdate): Result<AuthResponse> =
        runCatching { api.register(request) }

    suspend fun fetchSettings(request: RefreshTokenRequest): Result<RefreshTokensResponse> =
        runCatching { api.refreshToken(request) }

    suspend fun registerDevice(request: DeviceRequest): Result<AuthResponse> =
        runCatching { api.restoreAccount(request) }

    /**
     * CopyOnWriteArrayList lets a reader iterate the list while another coroutine refreshes it,
     * without locking. It is initialised at construction, so it is ready before syncCache first
     * runs.
     */
    private val cachedItems = CopyOnWriteArrayList<Product>()
    suspend fun createOrder(request: ForgotPasswordRequest): Result<ForgotPasswordResponse> =
        runCatching { api.requestPasswordReset(request) }
}
