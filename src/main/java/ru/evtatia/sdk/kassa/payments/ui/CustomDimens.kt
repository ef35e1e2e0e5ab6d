package ru.evtatia.sdk.kassa.payments.ui

/**
 * The checkout's sheet sizes, in dp, as auth/phone/countries/presentation/CountriesUtils.kt's tokenize sheet reads
 * them (:94, :108, :113). The value stands in no file: a sheet tall enough for the error screen's text and button.
 */
object CustomDimens {
    const val bottomDialogMinHeight: Float = 320f
}
