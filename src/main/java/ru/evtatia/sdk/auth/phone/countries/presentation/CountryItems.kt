package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyListScope
import app.refuel.list.ListItemContent
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The picker's state as the countries screen content hands it to [countryItems]. */
internal typealias CountriesContent = Content

/**
 * One row per country: the first commit's row, app/refuel/list/ListItemContent.kt's country kind (its
 * title, the check mark on the selected country, a divider under all but the last); a click hands the
 * country to onCountrySelected.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.countryItems(countries: CountriesContent, onCountrySelected: Function1<*, *>) {
    val onSelected = onCountrySelected as (CountryCallingCode) -> Unit
    val row = ListItemContent(countries.countries, countries, onSelected)
    items(count = countries.countries.size) { index -> row(this, index) }
}
