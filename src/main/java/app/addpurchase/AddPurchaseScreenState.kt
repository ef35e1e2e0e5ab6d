/*
 * Form state of the add-purchase screen; store stays null until one is selected.
 */
package app.addpurchase

import billing.model.Store

data class AddPurchaseScreenState(
    val store: Store?,
    val orderId: String,
    val isLoading: Boolean,
    val errorMessage: String?
)
