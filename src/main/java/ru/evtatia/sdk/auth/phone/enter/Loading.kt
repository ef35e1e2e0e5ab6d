/*
 * Holds the selected country and phone as a PhoneEnterState, using the same hash and text forms as
 * Content.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class Loading(
    val selectedCountry: CountryCallingCode,
    val phone: String
) : PhoneEnterState() {
    // The hash still includes the always-false offersIsChecked flag
    override fun hashCode(): Int {
        // This is the same formula as Content, so a Loading and a Content with equal fields hash
        // alike but never compare equal.
        return (selectedCountry.hashCode() * 31 + false.hashCode()) * 31 + phone.hashCode()
    }

    override fun toString(): String {
        return "Loading(selectedCountry=$selectedCountry, offersIsChecked=false, phone=$phone)"
    }
}
