/*
 * Immutable PurchaseRequirement carrying one productId string, compared by value.
 */
package app.flow3

data class NeedPurchase(val productId: String) : PurchaseRequirement
