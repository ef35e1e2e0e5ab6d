/*
 * Carries the chosen CountryCallingCode as an EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class SelectCountry(
    val selectedCountry: CountryCallingCode
) : EnterState()
