package payment

import billing.model.PurchasesResult
import profile.dto.response.PurchasesResponse

object ReceiptMapper {
    @JvmStatic
    fun toDomain(response: PurchasesResponse): PurchasesResult {
        return PurchasesResult(
            ArrayList(response.purchases.map { it.toPurchase() }),
            response.entitlements.toPlainMap(),
        )
    }
}
