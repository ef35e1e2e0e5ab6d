/*
 * Maps a purchases response to PurchasesResult: each purchase is converted, in order, into a new
 * ArrayList, passed along with the converted entitlements.
 */
package payment

import billing.model.PurchasesResult
import com.bumptech.glide.d_2
import profile.dto.response.PurchasesResponse

object ReceiptMapper {
    @JvmStatic
    fun toDomain(response: PurchasesResponse): PurchasesResult {
        return PurchasesResult(
            ArrayList(response.purchases.map { d_2.toPurchase(it) }),
            d_2.toPlainMap(response.entitlements),
        )
    }
}
