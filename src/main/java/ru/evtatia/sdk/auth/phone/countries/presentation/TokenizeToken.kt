package ru.evtatia.sdk.auth.phone.countries.presentation

/**
 * The tokenize sheet's effect that payment authorisation is needed (CountriesPresentationUtils.kt:221, :230, named
 * there without an import); no file reads a member of it.
 */
class TokenizeToken
