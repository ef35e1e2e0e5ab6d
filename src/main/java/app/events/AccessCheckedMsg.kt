/*
 * Carries an access-check Outcome to the reducer, which stores it in accessOutcome. Equality and
 * hash depend only on outcome.
 */
package app.events

import app.payment.Outcome

class AccessCheckedMsg(val outcome: Outcome) : EvveRioSettingsMsg {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessCheckedMsg) return false
        if (outcome != other.outcome) return false
        return true
    }

    override fun hashCode(): Int = outcome.hashCode()

    override fun toString(): String = "AccessChecked(outcome=$outcome)"
}
