/*
 * Holds the purchase list plus raw entitlements JSON, mapped by PurchasesResponseSerializer.
 */
package profile.dto.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject

@Serializable(with = PurchasesResponseSerializer::class)
data class PurchasesResponse (
    val purchases: List<PurchaseResponse>,
    val entitlements: JsonObject
) {
    companion object {
        /**
         * The serializer reads index 0 with !!, so the list serializer must stay there.
         */
        val serializers: Array<KSerializer<List<PurchaseResponse>>?> = arrayOf(ListSerializer(PurchaseResponse.serializer()), null)
    }
}
