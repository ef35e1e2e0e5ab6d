/*
 * Carries the country, the process type and two nullable phone sources as an EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class LoadData(
    val selectedCountry: CountryCallingCode,
    val processType: ProcessType,
    val predefinedPhone: String?,
    val resultDataPhone: String?
) : EnterState()
