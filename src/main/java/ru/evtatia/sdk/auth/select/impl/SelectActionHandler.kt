/*
 * Runs one step of the account-selection flow as an argument-less suspend function, with the step
 * picked by the integer case given at construction. Cases 0 and 1 start or continue a process
 * through AppController calls reached via scope.third, and they return that call's result. Cases 2
 * to 5, and any other value, wrap fields of the input in a SelectState and pass it to the handler
 * held in scope.first. The input must be the SelectInput subtype that the chosen case casts to, or
 * the cast throws ClassCastException.
 */
package ru.evtatia.sdk.auth.select.impl

import app.core.AppController
import app.flow3.ActionReducer
import handler.ActionHandler
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail
import ru.evtatia.sdk.auth.select.AccountSelection
import ru.evtatia.sdk.auth.select.AccountsLoaded
import ru.evtatia.sdk.auth.select.ExpiringSelection
import ru.evtatia.sdk.auth.select.ProcessSelection
import ru.evtatia.sdk.auth.select.SelectInput
import ru.evtatia.sdk.auth.select.SelectState
import ru.evtatia.sdk.auth.select.ShowAccountResult
import ru.evtatia.sdk.auth.select.ShowAccountStep
import ru.evtatia.sdk.auth.select.ShowFailure
import ru.evtatia.sdk.auth.select.ShowLoadingStep
import ru.evtatia.sdk.auth.select.ShowRegistrationResult
import ru.evtatia.sdk.auth.select.ShowRegistrationStep
import ru.evtatia.sdk.auth.select.ShowSelectionStep
import ru.evtatia.sdk.auth.select.ShowServicesResult
import ru.evtatia.sdk.auth.select.ShowServicesStep

internal class SelectActionHandler(
    private val case: Int,
    private val scope: ActionReducer,
    private val input: SelectInput
) : suspend () -> Any? {

    /**
     * Every case outside 0 to 5, negative values included, falls to emitAccountStep, so an
     * unlisted case needs ShowAccountResult input.
     */
    override suspend fun invoke(): Any? = when (case) {
        0 -> startProcess()
        1 -> continueProcess()
        2 -> emitAccountsLoaded()
        3 -> emitRegistrationStep()
        4 -> emitFailure()
        5 -> emitServicesStep()
        else -> emitAccountStep()
    }

    /**
     * Requires ProcessSelection input. Login calls into AppController, enrollment builds its
     * result locally without any call, and any other process type throws IllegalArgumentException.
     */
    private suspend fun startProcess(): Any? {
        with(scope.third as AppController) {
            val input = input as ProcessSelection
            return when (input.processType) {
                ProcessType.LOGIN -> enrollSuggestAccountWithRetry(processId = input.id)
                ProcessType.ENROLLMENT -> {
                    // This result is returned, not dispatched. ShowRegistrationResult is the input
                    // type that case 3 later turns into ShowRegistrationStep, and the fourth
                    // SetEmail argument is left null.
                    ShowRegistrationResult(
                        registrationProcess = SetEmail(
                            input.id,
                            input.addToBackStack,
                            input.prefilledEmail,
                            null
                        )
                    )
                }

                else -> throw IllegalArgumentException("no command for process $this")
            }
        }
    }

    /**
     * Requires ExpiringSelection input and checks expiry before the process type, so an expired
     * process of any type, even an unsupported one, yields ShowLoadingStep instead of throwing.
     */
    private suspend fun continueProcess(): Any? {
        with(scope.third as AppController) {
            val input = input as ExpiringSelection
            // A null expiresAt makes the safe call give null, which is not true, so a process
            // without expiry is always continued. With expiresAt at 10:00 and the clock at 10:05,
            // isBefore is true and the step is ShowLoadingStep.
            val state = when {
                // A process whose expiry time has already passed is not continued
                input.expiresAt?.isBefore(clock.now()) == true -> ShowLoadingStep
                else -> when (input.processType) {
                    ProcessType.LOGIN -> loginEnrollment(
                        token = input.token,
                        processId = input.identifier
                    )

                    ProcessType.ENROLLMENT -> loginEnrollment(
                        token = input.token,
                        processId = input.identifier
                    )

                    // Here the token is passed as the account argument, while the other branches
                    // pass it as token.
                    ProcessType.PASSWORD_RECOVERY -> recoverPasswordWithRetry(
                        account = input.token,
                        processId = input.identifier
                    )

                    ProcessType.AUTHORIZATION -> chooseAccountWithRetry(
                        token = input.token,
                        processId = input.identifier
                    )

                    else -> throw IllegalArgumentException("no command for process $this")
                }
            }
            return state
        }
    }

    /**
     * Because the type argument is erased, the cast checks only that scope.first is an
     * ActionHandler. The input cast throws ClassCastException when the input is not
     * AccountSelection.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitAccountsLoaded() = (scope.first as ActionHandler<SelectState>)(
        AccountsLoaded(accounts = (input as AccountSelection).accounts)
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun emitRegistrationStep() = (scope.first as ActionHandler<SelectState>)(
        ShowRegistrationStep(registrationProcess = (input as ShowRegistrationResult).registrationProcess)
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun emitFailure() = (scope.first as ActionHandler<SelectState>)(
        ShowFailure(failure = (input as ShowSelectionStep).failure)
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun emitServicesStep() = (scope.first as ActionHandler<SelectState>)(
        ShowServicesStep(services = (input as ShowServicesResult).services)
    )

    @Suppress("UNCHECKED_CAST")
    private suspend fun emitAccountStep() = (scope.first as ActionHandler<SelectState>)(
        ShowAccountStep(account = (input as ShowAccountResult).account)
    )
}
