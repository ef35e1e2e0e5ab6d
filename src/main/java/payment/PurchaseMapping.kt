package payment

import billing.model.Purchase
import billing.model.PurchaseStatus
import billing.model.Store
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import profile.dto.response.PurchaseResponse

/**
 * A store or status the app does not know ends the mapping: a purchase it cannot classify must not
 * be shown, or counted, as active.
 */
fun PurchaseResponse.toPurchase(): Purchase {
    val store = Store.entries.firstOrNull { it.id == store }
        ?: throw IllegalStateException("Unknown store value: $store")
    val status = PurchaseStatus.entries.firstOrNull { it.value == status }
        ?: throw IllegalStateException("Unknown purchase status value: $status")
    // A missing product key becomes an empty string, not null.
    return Purchase(id, productKey ?: "", store, status, purchasedAt, expiresAt, features.toPlainMap())
}

/**
 * Flattens raw JSON into plain Kotlin values in key order, so feature flags and entitlements can
 * be read without the JSON types: strings stay text, other primitives become Boolean, Long or
 * Double, nested objects recurse, anything else is kept as its JSON text.
 */
fun JsonObject.toPlainMap(): LinkedHashMap<String, Any?> {
    val result = LinkedHashMap<String, Any?>(maxOf(16, size))
    for ((key, value) in entries) {
        result[key] = when (value) {
            is JsonNull -> null
            is JsonPrimitive ->
                if (value.isString) value.content
                else value.booleanOrNull ?: value.longOrNull ?: value.doubleOrNull ?: value.content
            is JsonObject -> value.toPlainMap()
            else -> value.toString()
        }
    }
    return result
}
