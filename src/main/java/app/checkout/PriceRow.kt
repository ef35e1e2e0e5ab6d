package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import fuel.FuelPriceRecord

/**
 * The price row as ComposeLambda's id 0 calls it, lowered, with its composer (ComposeLambda.kt:49-58); declared
 * in no first-commit file. Its body is FuelPriceHistoryKt.kt's FuelPriceRow, so it hands on to that row; a null
 * modifier is the row's default.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun PriceRow(record: FuelPriceRecord, trend: PriceTrend, modifier: Modifier?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { FuelPriceRow(record, trend, modifier ?: Modifier) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
