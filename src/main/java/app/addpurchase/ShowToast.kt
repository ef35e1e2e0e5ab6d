package app.addpurchase

/**
 * One-shot event from [AddPurchaseViewModel]: the UI shows [message] as a toast.
 */
data class ShowToast(val message: String)
