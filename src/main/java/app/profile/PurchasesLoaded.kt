package app.profile

import java.util.ArrayList

/**
 * Purchases are typed as a mutable ArrayList, while products are a read-only List.
 */
data class PurchasesLoaded(
    val purchases: ArrayList<UserPurchase>,
    val products: List<Product>
) : HandleContinuation
