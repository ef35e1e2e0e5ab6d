/*
 * BaseState carrying a loading status, a CallConnectAction; PayBindingCoroutine dispatches one
 * with PayLoadingStatus before its request.
 */
package spay.payment

class ShowLoadingScreen(
  val loadingStatus: CallConnectAction,
) : BaseState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShowLoadingScreen) return false
    if (loadingStatus != other.loadingStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash equals the status hash, matching equals.
    return loadingStatus.hashCode()
  }

  override fun toString(): String {
    return "ShowLoadingScreen(loadingStatus=$loadingStatus)"
  }
}
