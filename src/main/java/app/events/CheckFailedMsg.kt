/*
 * Carries a failure text that the reducer turns into an ErrorState. Two instances are equal when
 * their texts match.
 */
package app.events

class CheckFailedMsg(val message: String,) : EvveRioSettingsMsg {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckFailedMsg) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "CheckFailed(message=$message)"
}
