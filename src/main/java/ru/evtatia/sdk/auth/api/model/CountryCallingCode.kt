package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/**
 * One entry of the phone-country picker: ISO [countryCode] (checked by the number validator),
 * the shown [title] and the dialling [phonePrefix].
 */
@Serializable
data class CountryCallingCode(
    val countryCode: String,
    val title: String,
    val phonePrefix: String,
)
