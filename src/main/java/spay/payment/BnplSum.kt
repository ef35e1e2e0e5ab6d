/*
 * Value holder pairing a Long sum with an optional currency string; equality, hash and text all
 * use both fields.
 */
package spay.payment

class BnplSum(
  val sum: Long,
  val currency: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BnplSum) return false
    if (sum != other.sum) return false
    if (currency != other.currency) return false
    return true
  }

  override fun hashCode(): Int {
    var result = sum.hashCode()
    // A null currency adds 0, so sum 5 with no currency hashes to 31 * 5 = 155.
    result = 31 * result + (currency?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BnplSum(sum=$sum, currency=$currency)"
  }
}
