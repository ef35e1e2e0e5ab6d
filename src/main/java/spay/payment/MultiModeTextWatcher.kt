/*
 * One TextWatcher serves several input views and picks its behaviour from an integer mode: phone
 * number, confirm email, SMS code, expiry date, card holder name, or any other value, which is
 * handled as a TextInputLayout. In most modes the constructor's target is cast to the view type
 * that mode expects. In EXPIRY_DATE mode the same field instead remembers the last text handled.
 * Only SMS_CODE does work in onTextChanged, and every other mode acts in afterTextChanged.
 */
package spay.payment

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.contract.n_2
import ru.evtatia.sdk.kassa.payments.extensions.b_2
import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView
import spay.sdk.view.PhoneNumberCompositeView
import spay.sdk.view.otpTextView.SpayOtpTextView

internal class MultiModeTextWatcher(
    target: Any?,
    private val mode: Int
) : TextWatcher {

    // Mode-specific state: the watched view, or the last handled text for EXPIRY_DATE
    private var target: Any?

    init {
        this.target = target
    }

    /**
     * The no-argument constructor builds an expiry-date watcher, which needs no view: target
     * starts null and later holds the last handled text.
     */
    constructor() : this(null, EXPIRY_DATE)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (mode) {
            SMS_CODE -> stepOne(start, count, after, s)
            else -> return
        }
    }

    private fun stepOne(start: Int, count: Int, after: Int, s: CharSequence) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            SMS_CODE -> stepTwo(start, before, count, s)
            else -> return
        }
    }

    /**
     * When characters were removed (before > count), the view's b text is set to an empty-string
     * resource. Otherwise setOTP and a are called with the new text and its length. It returns
     * early if no listener is set. Once the length equals f, an OtpCodeEntered event carrying the
     * code is sent.
     */
    private fun stepTwo(start: Int, before: Int, count: Int, s: CharSequence) {
        if (mode == SMS_CODE) {
            val otpTextView = target as SpayOtpTextView

            if (before > count) {
                otpTextView.b?.setText(R.string.spay_empty_string)
            } else {
                otpTextView.setOTP(s)
                SpayOtpTextView.a(otpTextView, s.length)
            }
            val spayOtpListener = otpTextView.spayOtpListener ?: return
            val code = s.toString()
            val viewModel = (spayOtpListener as SpayOtpListenerImpl).viewModel

            if (s.length == otpTextView.f) {
                (viewModel.eventSink() as EventSink).send(OtpCodeEntered(code))
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            PHONE_NUMBER -> {
                val phoneView = target as PhoneNumberCompositeView
                // The a flag guards against re-entry: setText fires this watcher again, and while
                // a is true that nested call skips formatting, so each edit is formatted once.
                if (!phoneView.a && editable != null) {
                    phoneView.a = true
                    val formatted = PhoneNumberCompositeView.a(
                        editable.toString()
                    )
                    phoneView.setText(formatted)
                    // Moves the cursor to the end of the reformatted text.
                    phoneView.setSelection(formatted.length)
                    phoneView.a = false
                }
                return
            }

            CONFIRM_EMAIL -> {
                val inputView = target as n_2
                // Clears error and hint on every edit, then enables k only when b_2.a.d accepts
                // the current text.
                inputView.g().l.setError("")
                inputView.g().l.setHint("")
                inputView.g().k.isEnabled = b_2.a.d(editable.toString())
                return
            }

            SMS_CODE -> {
                return
            }

            CARD_HOLDER_NAME -> {
                val cardInputView = target as CheckoutTextInputView
                cardInputView.displayAppropriateAction()
                return
            }

            EXPIRY_DATE -> {
                val text = editable!!.toString()
                // editable.replace below fires this watcher again. Returning when the text matches
                // the last handled value ends that chain once formatting yields the same text.
                if (text == target) return

                target = text
                // Only digits count, so a typed or pasted '/' is dropped and re-inserted by
                // formatExpiryDate.
                val digitsOnly = text.filter { it.isDigit() }
                var formattedDate = ""

                // Formatting is skipped for empty digits, and for a first digit 2-9 followed by
                // more digits. In both cases formattedDate stays empty and the field is cleared.
                if (digitsOnly.isNotEmpty()) {
                    when (digitsOnly[0]) {
                        '0' -> {
                            // A month cannot start with '00', so '00' keeps only '0'. '0526'
                            // passes through unchanged and becomes '05/26'.
                            val cleanedDigits = if (digitsOnly.length > 1 && digitsOnly[1] == '0') {
                                digitsOnly.substring(0, 1)
                            } else {
                                digitsOnly
                            }

                            formattedDate = formatExpiryDate(cleanedDigits)
                        }

                        '1' -> {
                            if (digitsOnly.length > 1) {
                                // A second digit of 0-2 makes a valid month, so '1225' becomes
                                // '12/25'. Any other second digit drops the extra input, so '13'
                                // becomes '1'.
                                formattedDate = when (digitsOnly[1]) {
                                    '0', '1', '2' -> formatExpiryDate(digitsOnly)
                                    else -> digitsOnly.substring(0, 1)
                                }
                            } else {
                                formattedDate = digitsOnly
                            }
                        }

                        else -> {
                            // A single month digit 2-9 gets a leading zero
                            if (digitsOnly.length == 1) {
                                // Typing '5' gives '05'. Typing '2' next gives digits '052', which
                                // the '0' branch turns into '05/2'.
                                formattedDate = "0" + digitsOnly
                            }
                        }
                    }
                }

                // Replaces the whole content, which re-enters this method with the formatted text.
                editable.replace(0, editable.length, formattedDate)
                return
            }

            else -> {
                // Any mode not listed above casts target to TextInputLayout and calls t, then n
                // when k is set and u when s is set.
                val inputLayout = target as TextInputLayout
                inputLayout.t(!inputLayout.G0, false)
                if (inputLayout.k) {
                    inputLayout.n(editable)
                }
                if (inputLayout.s) {
                    inputLayout.u(editable)
                }
                return
            }
        }
    }

    companion object {
        const val CARD_HOLDER_NAME = 4
        const val CONFIRM_EMAIL = 2
        const val EXPIRY_DATE = 3
        const val PHONE_NUMBER = 0
        const val SMS_CODE = 1
        /**
         * Inserts '/' after the first two characters only when the input is longer than two.
         * '0526' becomes '05/26' and '05' stays '05'. Length is not capped: '123456' becomes
         * '12/3456'.
         */
        fun formatExpiryDate(input: String): String {
            return if (input.length > 2) {
                input.substring(0, 2) + "/" + input.substring(2, input.length)
            } else input
        }
    }
}
