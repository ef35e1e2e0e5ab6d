/*
 * Intent carrying new order id text; the view model stores it untrimmed.
 */
package app.addpurchase

internal data class OnOrderIdChanged(val orderId: String) : ProfileIntent
