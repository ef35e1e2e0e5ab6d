package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.email.confirm.CodeResultValid
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.Submit

// Body of the suspending lambda: hands the code and the submit action to the held flow.
internal suspend fun submitEmailConfirm(interactorHolder: DependencyHolder, input: CodeResultValid, form: ConfirmAction): Any? {
    // Unchecked casts: a holder with any other flow type, or any ConfirmAction other than Submit,
    // throws ClassCastException here.
    val flow = interactorHolder.instance as PasswordRecoveryFlow
    val code = input.code
    val submit = form as Submit
    return flow.requestEmailConfirmation(code, submit)
}
