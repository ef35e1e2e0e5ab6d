/*
 * Immutable set of payment option values whose equals, hashCode and copy come from the data class,
 * while toString returns a new random UUID on each call.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class PaymentOptions(
    val name: String?,
    val expiry: Long,
    val amount: Double,
    val fee: Double,
    val rate: Float,
    val minAmount: Double?,
    val minFee: Float?,
    val maxFee: Float?,
    val stepFee: Float?,
    val feeLimit: Float?,
    val bonus: Float?,
    val enabled: Boolean?,
    val ratio: Double?,
    val discount: Float?,
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
