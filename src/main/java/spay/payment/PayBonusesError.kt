/*
 * SwitchableItem built with true that holds an ErrorCaller; equals and hashCode use only caller,
 * so errors from equal callers are treated as one value.
 */
package spay.payment

class PayBonusesError(val caller: ErrorCaller) : SwitchableItem(true) {

    override fun toString(): String {
        return "PayBonusesError(caller=$caller)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayBonusesError) return false

        if (caller != other.caller) return false

        return true
    }

    override fun hashCode(): Int {
        return caller.hashCode()
    }
}
