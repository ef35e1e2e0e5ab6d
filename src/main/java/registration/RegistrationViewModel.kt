/*
 * Turns registration screen actions into reducer messages and runs the sign-up request. Field
 * edits map one to one onto reducer events, and back exits the router. A register click trims and
 * validates the input, then calls the use case on the IO dispatcher. Success leaves the screen.
 * Failure is logged and handed to ErrorHandlingCoroutine, and for a ParsedErrorException the
 * entered credentials are first kept in the shared holder.
 */
package registration

import pelrozo.AtomicHolder
import pelrozo.Credentials
import billing.model.RegisterParams
import app.concurrency.AppDispatchers
import javax.inject.Provider
import app.coroutine3.UserDataAdapter
import app.userdata.SignInUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.terrakok.cicerone.Router
import app.network.ParsedErrorException
import ru.cyleno.vaglauncher.core.logger.Logger
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.viewmodel.StoreHolder

class RegistrationViewModel(
    private val dispatchers: AppDispatchers,
    registerUseCase: Provider<SignInUseCase>,
    router: Provider<Router>,
    emailValidator: Provider<EmailValidator>,
    passwordValidator: Provider<PasswordValidator>,
    val messageMapper: ErrorMessageMapper,
    private val userDataProvider: Provider<UserDataAdapter>,
    private val pendingRestoreCredentials: Provider<AtomicHolder>
) : StoreHolder<RegisterState, PrivacyAction, PrivacyEvent>(dispatchers.main) {

    /**
     * Each dependency is resolved from its provider only on first use, so building the view model
     * does not create them.
     */
    private val registerUseCase by lazy { registerUseCase.get() }
    private val router by lazy { router.get() }
    private val emailValidator by lazy { emailValidator.get() }
    private val passwordValidator by lazy { passwordValidator.get() }

    override fun handleEvent(event: PrivacyAction) {
        when (event) {
            BackClicked -> router.exit()

            ErrorDismissed -> scope.launch {
                dispatch(ErrorCleared)
            }

            is OnEmailChanged -> dispatch(EmailChanged(event.value))

            is OnNicknameChanged -> dispatch(NicknameChanged(event.value))

            is OnPasswordChanged -> dispatch(PasswordChanged(event.value))

            is OnRepeatPasswordChanged -> dispatch(RepeatPasswordChanged(event.value))

            is OnPrivacyPolicyAcceptedChangedEvent -> dispatch(PrivacyPolicyAcceptedChangedEvent(event.accepted))

            is OnRegisterClick -> scope.launch(CoroutineExceptionHandler { _, _ -> dispatch(RegistrationFinished) }) {
                // Checks run email, then password, then repeat, and the first failure ends the
                // click, so at most one field error is set and loading never starts.
                val email = event.email.trim()
                if (!emailValidator(email)) {
                    dispatch(EmailInvalid)
                    return@launch
                }
                val password = event.password.trim()
                if (!passwordValidator(password)) {
                    dispatch(PasswordInvalid)
                    return@launch
                }
                // Both sides are trimmed before the comparison, so "abc1 " and "abc1" count as
                // matching.
                val repeat = event.repeatPassword.trim()
                if (password != repeat) {
                    dispatch(PasswordMismatch)
                    return@launch
                }
                // Loading is raised only after every check has passed.
                dispatch(RegistrationStarted)

                val params = RegisterParams(
                    email = email,
                    password = password,
                    displayName = event.nickname.trim().takeIf { it.isNotEmpty() }
                )
                // The request runs on the IO dispatcher, and the coroutine resumes in the scope's
                // context once the result arrives.
                val result = withContext(dispatchers.io) {
                    registerUseCase(params)
                }
                // Success closes the screen and failure shows the mapped message.
                // RegistrationFinished also comes from the launch's exception handler, when
                // something is thrown.
                result.fold(onSuccess = { router.exit() }, onFailure = {
                    Logger.e("RegistrationExecutor", "Registration failed", it)

                    if (it is ParsedErrorException) {
                        // Kept so that the existing account can be restored with the entered credentials
                        pendingRestoreCredentials.get().credentials = Credentials(email, password)

                        // This branch also saves the entered email and password in the shared
                        // holder before showing the error.
                        // The loading ends before the error shows: ErrorHandlingCoroutine's two dispatches.
                        scope.launch(dispatchers.main, block = ErrorHandlingCoroutine(this@RegistrationViewModel, it, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        // Other failures run the same handler inline, so this coroutine waits for
                        // it to finish, and no credentials are stored.
                        withContext(dispatchers.main, ErrorHandlingCoroutine(this@RegistrationViewModel, it, null) as suspend CoroutineScope.() -> Unit)
                    }

                })
            }
            else -> Unit
        }
    }
}
