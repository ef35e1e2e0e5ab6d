package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import callback.ItemClickHandler
import app.refuel.list.ListItemContent
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpContent

/** The picker's state as the countries screen content hands it to [countryItems]. */
internal typealias CountriesContent = Content

/** The same state under the name the country picker builds it (CountriesPresentationUtils.kt:185, :203-205). */
internal typealias PhoneCountriesViewState = Content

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

/**
 * The countries sheet's list, as CountriesUtils.kt's CountriesBottomSheet draws it (:88): the first commit's
 * confirmationHelp/presentation/ConfirmationHelpContent.kt kind 6 (:226-240), its title over one row per country.
 */
@Composable
internal fun CountriesList(state: Content, onItemClick: ItemClickHandler) {
    ConfirmationHelpContent(state, onItemClick, 6).invoke(Unit, currentComposer, 0)
}
