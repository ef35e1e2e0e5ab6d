package ru.evtatia.sdk.auth.phone.enter.presentation

import Z.W_2
import n8.D_2
import ru.evtatia.sdk.auth.api.ProcessType

class PhoneChangeHandler(
    val status: ProcessType,
    val state: PhoneEnterContentState,
    val phoneValue: W_2<Any?>,
    val phoneValid: W_2<Any?>,
    val kind: Int,
) : B8.j_2 {
    override fun invoke(input: Any?): Any {
        val text = input as String
        return when (kind) {
            0 -> {
                // For kind 0, every match of PHONE_NON_DIGITS_REGEX is removed before storing. Any
                // other kind stores the text as typed.
                val digits = PHONE_NON_DIGITS_REGEX.f(text, "")
                phoneValue.value = digits
                // Validity is always recomputed from the stored value with the state's country
                // code.
                val valid = isPhoneValid(phoneValue.value as String, state.phone.countryCode, status)
                phoneValid.value = valid
                D_2.a
            }

            else -> {
                phoneValue.value = text
                val valid = isPhoneValid(phoneValue.value as String, state.phone.countryCode, status)
                phoneValid.value = valid
                D_2.a
            }
        }
    }
}
