package app.refuel

import fuel.RefuelRecord

/**
 * Totals over the refuel log shown above the list. Refuels without a cost count for litres but
 * not for the money spent or the price per litre.
 */
data class RefuelStats(
    val refuelCount: Int,
    val totalLitres: Int,
    val totalCost: Float,
    val averagePricePerLitre: Float?,
) {
    companion object {
        fun of(refuels: List<RefuelRecord>): RefuelStats {
            val costed = refuels.filter { it.refuelCost != null }
            val totalCost = costed.sumOf { it.refuelCost!!.toDouble() }.toFloat()
            val costedLitres = costed.sumOf { it.litres }
            return RefuelStats(
                refuelCount = refuels.size,
                totalLitres = refuels.sumOf { it.litres },
                totalCost = totalCost,
                averagePricePerLitre = if (costedLitres > 0) totalCost / costedLitres else null,
            )
        }
    }
}
