/*
 * Phone value and calling code that the mapper prefills into SetPhone.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

public data class PrefilledPhoneState(
    val value: String,
    val countryCallingCode: CountryCallingCode
) {
    /**
     * Output is labelled PrefilledPhone, not with the class name PrefilledPhoneState.
     */
    override fun toString(): String = "PrefilledPhone(value=$value, countryCallingCode=$countryCallingCode)"
}
