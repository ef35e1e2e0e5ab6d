package app.profile

import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase

/**
 * The profile's earlier view model as its three load lambdas (LoadProductsCoroutine and the two
 * Load*Coroutine files) read it: only the members they call.
 */
class ProfileViewModel(
    val getProductsUseCase: GetProductsUseCase,
    val currentUserUseCase: GetUserUseCase,
    val authClient: AuthClient,
)

/**
 * The client the user-data load asks with the session's user id (LoadPurchasesCoroutine.kt).
 */
interface AuthClient {
    suspend fun fetchWithAccessToken(userId: String): Any?
}
