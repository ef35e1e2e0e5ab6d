/*
 * Carries the currently selected country as a PhoneEnterEffect case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class ShowCountries(
    val selectedCountry: CountryCallingCode
) : PhoneEnterEffect()
