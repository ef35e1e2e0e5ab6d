/*
 * Event carrying the phone number given on continue; equality and hash use only that number, and
 * toString prints the number in full.
 */
package spay.payment

class OnContinueButtonClickedEvent(
    val phoneNumber: String,
) : AmountFormatter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnContinueButtonClickedEvent) return false

        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "OnContinueButtonClickedEvent(phoneNumber=$phoneNumber)"
    }
}
