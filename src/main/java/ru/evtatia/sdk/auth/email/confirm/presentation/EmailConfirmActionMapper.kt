/*
 * Adapts untyped view callbacks into store actions. Each instance is fixed to one kind when it is
 * built, and on each call it casts the incoming value to the type that kind expects, wraps it in
 * an action and dispatches it through the sink. The same class serves email, login, nickname,
 * password, phone, bank-list, card and code-input callbacks, so the kind number is the only link
 * between a callback and its action. A value of the wrong type makes the cast throw before
 * anything is dispatched.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import android.net.Uri
import androidx.activity.result.ActivityResult
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.email.confirm.OffersChecked
import ru.evtatia.sdk.auth.email.enter.ChangeEmail
import ru.evtatia.sdk.auth.login.LoginInputChanged
import ru.evtatia.sdk.auth.nickname.NicknameChanged
import ru.evtatia.sdk.auth.passport.CancelledResult
import ru.evtatia.sdk.auth.passport.HandleBindEsiaResponse
import ru.evtatia.sdk.auth.password.create.FirstPasswordChanged
import ru.evtatia.sdk.auth.password.create.SecondPasswordChanged
import ru.evtatia.sdk.auth.password.create.SetGeneratedPassword
import ru.evtatia.sdk.auth.password.enter.PasswordChanged
import ru.evtatia.sdk.auth.password.finish.PasswordFinishCancelled
import ru.evtatia.sdk.auth.password.finish.PasswordFinishResult
import ru.evtatia.sdk.auth.phone.countries.CountrySelected
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterDone
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.SbpBankQueryChanged
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.SbpBankSelected
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthRequired
import ru.evtatia.sdk.kassa.payments.unbind.CardUnbindConfirmed
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import actions.ActionSink

// Turns a view callback value into a store action; kind selects which action.
class EmailConfirmActionMapper(
    val sink: ActionSink,
    kind: Int
) : (Any?) -> Any? {
    /**
     * Stays fixed for the instance's lifetime. Values 0 through 17 each pick a specific action,
     * and any other value falls through to the SMS code change.
     */
    val kind: Int = kind
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 8 both take a Boolean, but they build OffersChecked from different
                // packages, so the kind alone decides which screen's action type is built.
                val booleanValue = value as Boolean
                val action = OffersChecked(booleanValue)
                this.sink.dispatch(action)
            }
            1 -> {
                val text = value as String
                val action = ChangeEmail(text)
                this.sink.dispatch(action)
            }
            2 -> {
                val text = value as String
                val action = LoginInputChanged(text)
                this.sink.dispatch(action)
            }
            3 -> {
                val text = value as String
                val action = NicknameChanged(text)
                this.sink.dispatch(action)
            }
            4 -> {
                // -1 is Activity.RESULT_OK. The result counts as success only when it is OK and
                // its intent carries a data URI; a null intent, a missing URI or any other code
                // dispatches CancelledResult.
                val result = value as ActivityResult
                val intent = result.data
                val data: Uri? = if (intent != null) intent.data else null
                if (result.resultCode != -1 || data == null) {
                    this.sink.dispatch(CancelledResult)
                } else {
                    this.sink.dispatch(HandleBindEsiaResponse(data))
                }
            }
            5 -> {
                val text = value as String
                val action = FirstPasswordChanged(text)
                this.sink.dispatch(action)
            }
            6 -> {
                val text = value as String
                val action = SecondPasswordChanged(text)
                this.sink.dispatch(action)
            }
            7 -> {
                val text = value as String
                val action = SetGeneratedPassword(text)
                this.sink.dispatch(action)
            }
            8 -> {
                val booleanValue = value as Boolean
                val action = ru.evtatia.sdk.auth.password.create.OffersChecked(booleanValue)
                this.sink.dispatch(action)
            }
            9 -> {
                val text = value as String
                val action = PasswordChanged(text)
                this.sink.dispatch(action)
            }
            10 -> {
                val result = value as ActivityResult
                // Unlike kind 4, an OK result with a null intent dispatches nothing at all, and a
                // usable result passes the whole Intent rather than only its URI.
                if (result.resultCode != -1) {
                    this.sink.dispatch(PasswordFinishCancelled)
                } else {
                    val intent = result.data
                    if (intent != null) {
                        this.sink.dispatch(PasswordFinishResult(intent))
                    }
                }
            }
            11 -> {
                val code = value as CountryCallingCode
                val action = CountrySelected(code)
                this.sink.dispatch(action)
            }
            12 -> {
                // The text is cast only to check its type, because PhoneEnterDone is dispatched
                // without any payload.
                value as String
                this.sink.dispatch(PhoneEnterDone)
            }
            13 -> {
                val text = value as String
                val action = SbpBankQueryChanged(text)
                this.sink.dispatch(action)
            }
            14 -> {
                val text = value as String
                val action = SbpBankSelected(text)
                this.sink.dispatch(action)
            }
            15 -> {
                val text = value as String
                val action = ProcessAuthRequired(text)
                this.sink.dispatch(action)
            }
            16 -> {
                val text = value as String
                val action = CardUnbindConfirmed(text)
                this.sink.dispatch(action)
            }
            // Kind 17 and the fallback both build CodeChanged, from the PhoneCall action set and
            // the SmsConfirm action set respectively.
            17 -> {
                val text = value as String
                val changed = PhoneCall.Action.CodeChanged(text)
                this.sink.dispatch(changed)
            }
            else -> {
                val text = value as String
                val changed = SmsConfirm.Action.CodeChanged(text)
                this.sink.dispatch(changed)
            }
        }
        // Returns Unit to satisfy the (Any?) -> Any? signature, so callers get no result back from
        // the dispatch.
        return Unit
    }
}
