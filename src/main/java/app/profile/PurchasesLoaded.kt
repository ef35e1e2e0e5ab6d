/*
 * Pairs the user's purchases with the available products as a HandleContinuation.
 */
package app.profile

import billing.model.Product
import billing.model.Purchase as UserPurchase
import java.util.ArrayList

data class PurchasesLoaded(
    val purchases: ArrayList<UserPurchase>,
    val products: List<Product>
) : HandleContinuation
