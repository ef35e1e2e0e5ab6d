/*
 * Holds the typed phone, empty by default, and the selected country as a PhoneEnterState, with its
 * own hash and text forms.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal data class Content(
    val phone: String = "",
    val selectedCountry: CountryCallingCode
) : PhoneEnterState() {
    // The hash still includes the always-false offersIsChecked flag
    override fun hashCode(): Int {
        // Boolean false hashes to 1237, so if both field hashes are zero the result is (0*31 +
        // 1237)*31 + 0 = 38347. The hash uses only the two fields that equality compares, so equal
        // values still hash alike.
        return (selectedCountry.hashCode() * 31 + false.hashCode()) * 31 + phone.hashCode()
    }

    override fun toString(): String {
        // The text includes a fixed offersIsChecked=false entry that no property backs.
        return "Content(selectedCountry=$selectedCountry, offersIsChecked=false, phone=$phone)"
    }
}
