/*
 * Wraps an ErrorEntity as an AmountFormatter variant whose equality and hash come solely from that
 * entity.
 */
package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

class ErrorState(val sPayApiError: ErrorEntity) : AmountFormatter() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorState) return false
    if (sPayApiError != other.sPayApiError) return false
    return true
  }

  override fun hashCode(): Int {
    return sPayApiError.hashCode()
  }

  override fun toString(): String {
    // Printed under the label Error, not ErrorState.
    return "Error(sPayApiError=$sPayApiError)"
  }
}
