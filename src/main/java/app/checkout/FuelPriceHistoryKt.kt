/*
 * Renders the fuel price history screen from a FuelPriceHistoryState: a back button, a title, then
 * one of three bodies chosen by the loading flag and whether any items exist. The list body pairs
 * each record with the entry after it to derive a PriceTrend. FuelPriceRow passes that trend to
 * TrendIcon, which picks the arrow and its tint. The composables keep no state of their own beyond
 * remembered formatters: all data comes in through the state argument, and the back action goes
 * out through onBackClick.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fuel.FuelPriceRecord
import app.ui.modifier.listItemStyle
import ru.cyleno.vaglauncher.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

private val redColor = Color(0xFFF44336)

private val greenColor = Color(0xFF4CAF50)

/**
 * Stateless: the caller supplies state and handles onBackClick. contentPadding is applied only to
 * whichever body is shown, not to the back button or title.
 */
@Composable
internal fun FuelPriceHistoryScreen(
    state: FuelPriceHistoryState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    Column(modifier = modifier.fillMaxSize()) {
        TextButton(onClick = onBackClick, modifier = Modifier.padding(8.dp)) {
            Text(stringResource(R.string.feature_refuel_ui_back))
        }
        // A blank fuelTypeName falls back to the generic history title. That covers the state's
        // default empty string and the ViewModel's fallback when no name argument is passed.
        Text(
            text = state.fuelTypeName.ifBlank { stringResource(R.string.feature_refuel_ui_price_history_title) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        // The order of these branches matters. The spinner shows only while loading with no rows
        // yet. Once any rows exist they stay visible even if isLoading is still true. For example,
        // isLoading=true with 3 items falls through to else and draws the list.
        when {
            state.isLoading && state.items.isEmpty() -> {
                // weight(1f) makes each body take all the height left under the title inside the
                // Column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            !state.isLoading && state.items.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.feature_refuel_ui_empty_price_history),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(contentPadding),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each price is compared with the one before it in time (the next row, as the
                    // list is newest first): higher is UP, lower DOWN; the oldest row and an
                    // unchanged price get NONE (the row lambda in ComposeLambda, id 0).
                    itemsIndexed(state.items) { index, item ->
                        val older = state.items.getOrNull(index + 1)?.price
                        // Example with prices [52.1, 50.0, 50.0] at indexes 0 to 2: row 0 compares
                        // 52.1 with 50.0 and gets UP. Row 1 compares 50.0 with 50.0 and gets NONE.
                        // Row 2 has no entry after it, so getOrNull gives null and it also gets
                        // NONE.
                        FuelPriceRow(
                            item = item,
                            trend = when {
                                older == null -> PriceTrend.NONE
                                item.price > older -> PriceTrend.UP
                                item.price < older -> PriceTrend.DOWN
                                else -> PriceTrend.NONE
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun FuelPriceRow(
    item: FuelPriceRecord,
    trend: PriceTrend,
    modifier: Modifier = Modifier
) {
    // remember builds the formatter once per composed row rather than on every recomposition. It
    // takes the default locale at first composition and does not follow a locale change while the
    // row stays composed.
    val dateFormat = remember {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }
    // Uses the default locale's currency, so the symbol and decimal places come from the device
    // locale, not from the record.
    val currencyFormat = remember { NumberFormat.getCurrencyInstance() }
    val perLit = stringResource(R.string.core_canbus_litres_unit)
    val date = dateFormat.format(item.recordedAt)
    // The price is converted to Float before formatting, so its precision is limited to Float's.
    // The result is the currency text, a slash, then the localized litre unit string.
    val priceText = "${currencyFormat.format(item.price.toFloat())}/$perLit"

    Row(
        modifier = modifier
            .fillMaxWidth()
            .listItemStyle()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the date take the spare width, which pushes the price and trend icon to
        // the row's end.
        Text(
            text = date,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = priceText,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.size(8.dp))
        TrendIcon(trend = trend)
    }
}

@Composable
private fun TrendIcon(trend: PriceTrend) {
    // Only UP and DOWN get an arrow; NONE yields null, so no Icon is drawn.
    val icon = when (trend) {
        PriceTrend.UP -> Icons.Filled.ArrowUpward
        PriceTrend.DOWN -> Icons.Filled.ArrowDownward
        PriceTrend.NONE -> null
    }
    // A rising price is tinted red and a falling one green. NONE's Unspecified tint is never used,
    // because no icon is drawn for it.
    val tint = when (trend) {
        PriceTrend.UP -> redColor
        PriceTrend.DOWN -> greenColor
        PriceTrend.NONE -> Color.Unspecified
    }
    // The 20.dp box is drawn even when the icon is null. This keeps rows without a trend the same
    // width, so their prices line up with rows that have an arrow.
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = tint
            )
        }
    }
}
