// Gap: the refuel summary app/dashboard/DashboardFragment.kt's mode 4 builds as FuelSummary(costSum, avgPrice,
// litresSum, records.size) (declared in no file), in its plainest working form.
package fuel

data class FuelSummary(val totalCost: Float, val avgPrice: Float, val totalLitres: Int, val count: Int)
