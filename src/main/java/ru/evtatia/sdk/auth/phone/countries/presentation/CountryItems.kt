package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The picker's state as the countries screen content hands it to [countryItems]. */
internal typealias CountriesContent = Content

/** One row per country (its title and dialling prefix); a click hands the country to onCountrySelected. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.countryItems(countries: CountriesContent, onCountrySelected: Function1<*, *>) {
    val onSelected = onCountrySelected as (CountryCallingCode) -> Unit
    items(countries.countries) { country ->
        Text(
            text = "${country.title} ${country.phonePrefix}",
            modifier = Modifier.clickable { onSelected(country) },
        )
    }
}
