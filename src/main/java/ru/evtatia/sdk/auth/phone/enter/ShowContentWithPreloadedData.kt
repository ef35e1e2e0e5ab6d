/*
 * Carries the selected country and a non-null predefined phone, unlike LoadData's nullable phones,
 * as an EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class ShowContentWithPreloadedData(
    val selectedCountry: CountryCallingCode,
    val predefinedPhone: String
) : EnterState()
