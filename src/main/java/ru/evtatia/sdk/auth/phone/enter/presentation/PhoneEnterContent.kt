/*
 * Phone entry screen state: the selected calling code, an optional prefilled number and a progress
 * flag, printed with a "Content" label.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

data class PhoneEnterContent(
    val selectedCountry: CountryCallingCode,
    val predefinedPhone: String?,
    val isProgress: Boolean
) : EnterState {
    override fun toString(): String =
        "Content(selectedCountry=$selectedCountry, predefinedPhone=$predefinedPhone, isProgress=$isProgress)"
}
