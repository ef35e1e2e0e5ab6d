/*
 * Renders one lazy-list row, either a fuel type card or a widget catalog entry, from a single
 * class whose untyped fields are filled by one of two constructors. invoke casts those fields back
 * according to mode, so what a field holds depends on which constructor built the object, not on
 * the field's name.
 */
package app.ui.compose3

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composables.WidgetProviderRegistry
import app.widget4.AppHeader
import app.widget4.WidgetCatalogUi.WidgetItem
import app.widget4.WidgetItem as WidgetListItem
import app.widget4.WidgetRow
import fuel.FuelTypeModel
import app.concurrency.AppDispatchers

// Mode 0 renders fuel type rows, mode 1 renders widget list rows
class FuelTypesListContent private constructor(
    val mode: Int,
    val items: List<Any?>,
    val onClick: Any?,
    val payload: Any?,
    val onLongClick: Any?,
    val dispatchers: Any?
) {

    /**
     * Puts onEdit, onDelete, onPriceHistory and onSetDefault into onClick, payload, onLongClick
     * and dispatchers in that order, and the mode 0 branch of invoke reads them from the same
     * slots.
     */
    constructor(
        items: List<FuelTypeModel>,
        onEdit: (Int) -> Unit,
        onDelete: (Int) -> Unit,
        onPriceHistory: (Int, String) -> Unit,
        onSetDefault: (Int) -> Unit
    ) : this(0, items, onEdit, onDelete, onPriceHistory, onSetDefault)

    /**
     * Puts onWidgetClick in onClick, the registry in payload, appDispatchers in onLongClick and
     * context in dispatchers, and the widget branch casts each slot back to exactly that type.
     */
    internal constructor(
        items: List<WidgetListItem>,
        providers: WidgetProviderRegistry,
        context: Context,
        appDispatchers: AppDispatchers,
        onWidgetClick: (WidgetRow) -> Unit
    ) : this(1, items, onWidgetClick, providers, appDispatchers, context)

        @Composable
        operator fun invoke(receiver: LazyItemScope, index: Int) {
            when (mode) {
                0 -> {
                    val type = items[index] as FuelTypeModel
                    val onEdit = onClick as (Int) -> Unit
                    val onDelete = payload as (Int) -> Unit
                    val onHistory = onLongClick as (Int, String) -> Unit
                    val onDefault = dispatchers as (Int) -> Unit
                    // Each lambda captures this row's id, and also its name for price history, so
                    // the screen's handlers receive plain values instead of the model.
                    FuelAmountCard(
                        fuelType = type,
                        onEditClick = { onEdit(type.id) },
                        onDeleteClick = { onDelete(type.id) },
                        onPriceHistoryClick = { onHistory(type.id, type.name) },
                        onSetDefaultClick = { onDefault(type.id) }
                    )
                }

                else -> {
                    when (val item = items[index] as WidgetListItem) {
                        is AppHeader -> {
                            Text(
                                text = item.appLabel,
                                modifier = Modifier.padding(top = 4.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }

                        is WidgetRow -> {
                            val entry = item.entry
                            // Looks up the provider info in the registry's map by entry.provider.
                            // A missing key gives null, which WidgetItem receives unchanged. The
                            // cast fails unless providers is a LinkedHashMap.
                            val info = ((payload as WidgetProviderRegistry).providers as LinkedHashMap<*, *>)
                                .get(entry.provider) as AppWidgetProviderInfo?
                            val onClickFn = onClick as (WidgetRow) -> Unit
                            val context = dispatchers as Context
                            val appDispatchers = onLongClick as AppDispatchers
                            // Binding item here gives WidgetItem a click action that takes no
                            // arguments.
                            val action = { onClickFn(item) }
                            WidgetItem(entry, info, context, appDispatchers, action)
                        }
                    }
                }
            }
        }
}
