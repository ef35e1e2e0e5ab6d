package ru.evtatia.sdk.kassa.payments.payment.tokenize

/**
 * What the tokenize sheet tokenizes, as auth/phone/countries/presentation/CountriesPresentationUtils.kt:218 hands it
 * on to mapTokenizeState; no file reads a member of it.
 */
interface TokenizeInputModel
