/*
 * Data class whose hashCode and toString pass reason through p1.f_2.b and n0.a_2.z instead of
 * using the raw Int.
 */
package spay.payment

internal data class HandleWebViewAuthorizationWithPhoneNumber(
    val number: String,
    val reason: Int
) : SectionBase() {
    override fun hashCode(): Int {
        return p1.f_2.b(reason) + number.hashCode() * 31
    }

    override fun toString(): String {
        return "HandleWebViewAuthorizationWithPhoneNumber(number=$number, reason=${n0.a_2.z(reason)})"
    }
}
