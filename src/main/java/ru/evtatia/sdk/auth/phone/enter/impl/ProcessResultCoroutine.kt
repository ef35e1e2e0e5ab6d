/*
 * Resolves a result by index, and each case casts the state to the type it expects, so a
 * mismatched pair throws ClassCastException. Case 0 emits ShowError with the failure, and case 1
 * passes a lambda built from LoadData to delayThenInvoke. Case 2 chooses the next step by expiry,
 * and any other index starts the process named by ConfirmPhone.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import effect.ActionHandler
import app.flow3.DependencyHolder
import spay.payment.CreatePayLambda
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.phone.enter.CheckExpiration
import ru.evtatia.sdk.auth.phone.enter.ConfirmPhone
import ru.evtatia.sdk.auth.phone.enter.EnterState
import ru.evtatia.sdk.auth.phone.enter.LoadData
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneChangeInteractor
import ru.evtatia.sdk.auth.phone.enter.SetPhone
import ru.evtatia.sdk.auth.phone.enter.ShowError
import ru.evtatia.sdk.auth.phone.enter.ShowFailure
import ru.evtatia.sdk.auth.qrAuth.info.presentation.delayThenInvoke

suspend fun processResult(owner: DependencyHolder, caseIndex: Int, state: EnterState): Any? =
    when (caseIndex) {
        0 -> {
            val action = owner.effectHandler as ActionHandler
            action(ShowError((state as ShowFailure).failure))
            Unit
        }
        1 -> delayThenInvoke(CreatePayLambda(state as LoadData, null, 1) as suspend () -> Any?)
        2 -> run {
            // Shadows the holder with its password recovery flow, which supplies server time.
            val owner = owner.passwordRecoveryFlow as PasswordRecoveryFlow
            val state = state as CheckExpiration
            // A null expireAt makes the comparison false, so the phone is set as if unexpired.
            if (state.expireAt?.isBefore(
                    owner.serverTimeRepository.currentDateTime()) == true
            ) PhoneChangeInteractor
            else SetPhone(processId = state.processId, phone = state.phone, processType = state.processType)
        }
        else -> {
            val owner = owner.passwordRecoveryFlow as PasswordRecoveryFlow
            val state = state as ConfirmPhone
            owner.startProcess(state.processId)
        }
    }
