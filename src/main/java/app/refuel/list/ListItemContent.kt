/*
 * Renders one row of a lazy list for one of three item types chosen by kind: a refuel record (0),
 * an installed app that can be selected (1), or a country calling code (any other value). The
 * items list and the two untyped callback fields are cast differently for each kind, so the caller
 * must pair them correctly, or the cast throws ClassCastException during composition. For kind 1,
 * onClick carries the icon repository and onLongClick carries the selection state.
 */
package app.refuel.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.refuel.Preconditions
import fuel.RefuelRecord
import app.span.UiHelpers
import app.launcher2.AppInfo
import app.launcher2.InstalledAppsRepository
import theme.LocalYooColors
import theme.LocalYooTheme
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesContent as c_2

/**
 * Item content shared by several lazy lists; [kind] selects which list it renders.
 */
class ListItemContent(
    private val items: List<Any?>,
    private val onClick: Any,
    private val onLongClick: Any,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Any kind other than 0 or 1 falls through to the country branch, so kind 2 from the
        // secondary constructor renders countries.
        when (kind) {
            0 -> {
                val record = items[index] as RefuelRecord
                Preconditions.RefuelListItem(
                    record,
                    IntegerCallbackInvoker(
                        onClick as (Int) -> Unit,
                        record,
                        0
                    ) as () -> Unit,
                    IntegerCallbackInvoker(
                        onLongClick as (Int) -> Unit,
                        record,
                        1
                    ) as () -> Unit,
                    null,
                )
            }

            1 -> {
                val app = items[index] as AppInfo
                val mutableState = onLongClick as MutableState<List<String>>
                // Selection is keyed by app id and read from the shared MutableState, so a change
                // to that list recomposes every row.
                val isSelected = mutableState.value.contains(app.id)
                // At most two apps may be selected at once
                val isDisabled = !isSelected && mutableState.value.size >= 2
                val icon = (onClick as InstalledAppsRepository).getIcon(app.id)

                // Worked case: if ids a and b are already selected, app c is shown disabled, while
                // a and b stay enabled so they can be cleared.
                UiHelpers.renderSelectableItem(
                    item = app,
                    icon = icon,
                    isSelected = isSelected,
                    isEnabled = !isDisabled,
                    onClick = FlowSink(
                        isSelected,
                        app,
                        mutableState,
                        2
                    ),
                )
            }
            else -> {
                val countryCallingCode = items[index] as CountryCallingCode
                val title = countryCallingCode.title
                val textColor = LocalYooTheme.current.colors.text.primary
                val countriesContent = onLongClick as c_2
                // Only the row equal to the currently selected country gets the check-mark
                // painter; every other row passes null.
                val painter: Painter? = if (countryCallingCode == countriesContent.selectedCountry) {
                    painterResource(id = R.drawable.ic_apply_m)
                } else {
                    null
                }
                val onCountrySelected = onClick as (CountryCallingCode) -> Unit
                TitleRow(
                    title,
                    null,
                    null,
                    painter,
                    textColor,
                    false,
                    null,
                ) {
                    onCountrySelected(countryCallingCode)
                }
                // Dividers go between rows: with 5 countries lastIndex is 4, so rows 0 to 3 get a
                // divider and the last row gets none. The bound comes from
                // countriesContent.countries, not from items.
                if (index < countriesContent.countries.lastIndex) {
                    ru.evtatia.sdk.auth.ui.compose.a(
                        LocalYooColors.current.divider
                    )
                }
            }
        }
    }

    /**
     * Maps the country arguments onto the primary fields: the selection callback into onClick, the
     * content into onLongClick, and kind 2.
     */
    internal constructor(countries: List<CountryCallingCode>,
                countriesContent: c_2,
                onCountrySelected: (CountryCallingCode) -> Unit
    ) : this(countries, onCountrySelected, countriesContent, 2)
}
