/*
 * IllegalStateException whose message is "Wrong Outcome state: " followed by the state string;
 * instances with the same state compare equal and hash alike.
 */
package spay.payment

class WrongOutcomeStateException(val state: String) : IllegalStateException("Wrong Outcome state: $state") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WrongOutcomeStateException) return false

    if (state != other.state) return false

    return true
  }

  override fun hashCode(): Int {
    return state.hashCode()
  }

  override fun toString(): String {
    return "WrongOutcomeState(state=$state)"
  }
}
