/*
 * Carries only the selected country as an EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class ShowContent(
    val selectedCountry: CountryCallingCode
) : EnterState()
