/*
 * Describes the phone-entry registration step: an id, a back-stack flag, the country calling codes
 * to offer and an optional prefilled phone state. equals, hashCode and toString all cover these
 * four fields.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal class SetPhone(
    override val id: String,
    val addToBackStack: Boolean,
    val countryCallingCodes: List<CountryCallingCode>,
    val prefilledPhone: PrefilledPhoneState?
) : RegistrationProcess() {
    /**
     * countryCallingCodes is non-null, so it hashes directly. Only prefilledPhone needs the
     * null-to-0 fallback.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + addToBackStack.hashCode()
        result = 31 * result + countryCallingCodes.hashCode()
        result = 31 * result + (prefilledPhone?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists are compared element by element and by order, so the same codes in a different order
     * make two steps unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetPhone) return false
        if (id != other.id) return false
        if (addToBackStack != other.addToBackStack) return false
        if (countryCallingCodes != other.countryCallingCodes) return false
        if (prefilledPhone != other.prefilledPhone) return false
        return true
    }

    override fun toString(): String =
        "SetPhone(" +
                "id=$id, " +
                "addToBackStack=$addToBackStack, " +
                "countryCallingCodes=$countryCallingCodes, " +
                "prefilledPhone=$prefilledPhone" +
                ")"
}
