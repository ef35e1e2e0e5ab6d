/*
 * Holds the calling codes to show and the selected one, or null if none.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class Content(
    val countries: List<CountryCallingCode>,
    val selectedCountry: CountryCallingCode?,
)
