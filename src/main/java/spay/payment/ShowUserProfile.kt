/*
 * BaseState carrying a MarkerCallback mode, with equality, hash and text based on that mode alone.
 */
package spay.payment

class ShowUserProfile(
  val mode: MarkerCallback,
) : BaseState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShowUserProfile) return false
    if (mode != other.mode) return false
    return true
  }

  override fun hashCode(): Int {
    return mode.hashCode()
  }

  override fun toString(): String {
    return "ShowUserProfile(mode=$mode)"
  }
}
