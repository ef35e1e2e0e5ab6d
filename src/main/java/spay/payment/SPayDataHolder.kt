/*
 * Pairs a nullable SPayRepository with an SPayDataContract, built on AmountFormatter.
 */
package spay.payment

class SPayDataHolder(
    val host: SPayRepository?,
    val sPayDataContract: SPayDataContract,
) : AmountFormatter()
