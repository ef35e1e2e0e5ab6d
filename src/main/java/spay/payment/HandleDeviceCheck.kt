/*
 * BaseState carrying an AmountFormatter status, such as an ErrorState; two instances match when
 * their statuses are equal.
 */
package spay.payment

class HandleDeviceCheck(
  val deviceCheckStatus: AmountFormatter,
) : BaseState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HandleDeviceCheck) return false
    if (deviceCheckStatus != other.deviceCheckStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the status hash so it stays consistent with equals.
    return deviceCheckStatus.hashCode()
  }

  override fun toString(): String {
    return "HandleDeviceCheck(deviceCheckStatus=$deviceCheckStatus)"
  }
}
