/*
 * Emission event wrapping one MarkerCallback; equality, hash and toString depend only on that
 * callback, so events with equal callbacks compare equal.
 */
package spay.payment

class UserProfile(val mode: MarkerCallback) : EmissionEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "UserProfile(mode=$mode)"
    }
}
