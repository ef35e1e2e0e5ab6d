package ru.evtatia.sdk.kassa.payments.errorFormatter

/** Turns a failure into the text an error screen shows (the option list's error state reads it). */
interface ErrorFormatter {
    fun format(e: Throwable): CharSequence
}
