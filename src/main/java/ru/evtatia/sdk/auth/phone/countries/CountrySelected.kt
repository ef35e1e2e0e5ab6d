package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** A country picked in the countries list (EmailConfirmActionMapper kind 11). */
data class CountrySelected(val code: CountryCallingCode)
