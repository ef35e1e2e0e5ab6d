package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import billing.model.ClaimPurchaseParams
import billing.model.ClaimPurchaseResult
import dto.request.ClaimPurchaseRequest
import com.bumptech.glide.d_2

/**
 * Claims a store purchase by its order id for the signed-in user (the add-purchase screen).
 * Without an access token this fails with IllegalStateException and no request is made. A
 * repository failure passes through unchanged; only a successful response is mapped.
 */
class ClaimPurchaseUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
) : suspend (ClaimPurchaseParams) -> Result<ClaimPurchaseResult> {

    override suspend fun invoke(params: ClaimPurchaseParams): Result<ClaimPurchaseResult> {
        val accessToken = userDataProvider.readUserData()?.tokensData?.accessToken
            ?: return Result.failure(IllegalStateException("Access token is not available"))
        return repository.fetchSession(accessToken, ClaimPurchaseRequest(params.store.id, params.orderId))
            .map { response ->
                ClaimPurchaseResult(purchase = d_2.toPurchase(response.purchase), message = response.message)
            }
    }
}
