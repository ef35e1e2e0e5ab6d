/*
 * Holds a user's name text, an Int icon, and an optional phone and email.
 */
package spay.payment

data class UserData(val name: PaymentTitleText, val icon: Int, val phone: String?, val email: String? = null)
