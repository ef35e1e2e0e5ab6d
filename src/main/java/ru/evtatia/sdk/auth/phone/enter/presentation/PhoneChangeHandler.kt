/*
 * Handles one new phone-field value: when kind is 0 it stores the input with every
 * PHONE_NON_DIGITS_REGEX match removed, otherwise the input unchanged, in phoneValue, then writes
 * isPhoneValid's verdict for that stored string, the selected country code and status into
 * phoneValid.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.api.ProcessType

class PhoneChangeHandler(
    val status: ProcessType,
    val state: PhoneEnterContent,
    val phoneValue: MutableState<Any?>,
    val phoneValid: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // A non-String input throws ClassCastException here, before either state changes.
        val text = input as String
        return when (kind) {
            0 -> {
                val digits = PHONE_NON_DIGITS_REGEX.replace(text, "")
                phoneValue.value = digits
                val valid = isPhoneValid(phoneValue.value as String, state.selectedCountry.countryCode, status)
                phoneValid.value = valid
                Unit
            }

            else -> {
                phoneValue.value = text
                val valid = isPhoneValid(phoneValue.value as String, state.selectedCountry.countryCode, status)
                phoneValid.value = valid
                Unit
            }
        }
    }
}
