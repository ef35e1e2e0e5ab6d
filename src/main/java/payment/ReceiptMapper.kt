package payment

import billing.model.PurchasesResult
import com.bumptech.glide.d_2
import profile.dto.response.PurchasesResponse

object ReceiptMapper {
    @JvmStatic
    fun toDomain(response: PurchasesResponse): PurchasesResult {
        return PurchasesResult(
            purchases = response.purchases.map { d_2.O(it) },
            entitlements = d_2.P(response.entitlements)
        )
    }
}
